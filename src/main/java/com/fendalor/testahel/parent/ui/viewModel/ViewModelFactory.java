/*
 * Builds each screen's ViewModel for ViewModelProvider and passes every one of them the same
 * Repository. create checks the requested class against a fixed list of ViewModel types in order
 * and returns a new instance for the first match, or null when nothing matches. Only the
 * two-argument constructor sets the Application. A factory built with the one-argument constructor
 * therefore hands null to the two types that take one.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fendalor.testahel.parent.data.remote.Repository;

public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Passed by reference to every ViewModel this factory creates, so they all share one
     * Repository instance.
     */
    private Repository repository;
    /**
     * Stays null with the one-argument constructor; only MainViewModel and
     * RetailerDetailsViewModel receive it.
     */
    private Application application;

    /**
     * Enough for every type except MainViewModel and RetailerDetailsViewModel, which then receive
     * a null Application.
     */
    public ViewModelFactory(Repository repository) {
        this.repository = repository;
    }

    public ViewModelFactory(Application application,Repository repository) {
        this.repository = repository;
        this.application = application;
    }

    /**
     * isAssignableFrom matches when the requested class is the listed class or a supertype of it.
     * The checks run top to bottom, so a requested supertype gets whichever listed subclass comes
     * first. Every match creates a new instance.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        if (modelClass.isAssignableFrom(SyncViewModel.class))
            return (T) new SyncViewModel(repository);
        // MainViewModel takes the repository first and the application second, the reverse of
        // RetailerDetailsViewModel at the end.
        if (modelClass.isAssignableFrom(MainViewModel.class))
            return (T) new MainViewModel(repository,application);
        if (modelClass.isAssignableFrom(LoginViewModel.class))
            return (T) new LoginViewModel(repository);
        if (modelClass.isAssignableFrom(ForgotPasswordViewModel.class))
            return (T) new ForgotPasswordViewModel(repository);
        if (modelClass.isAssignableFrom(SignUpViewModel.class))
            return (T) new SignUpViewModel(repository);
        if (modelClass.isAssignableFrom(SettingViewModel.class))
            return (T) new SettingViewModel(repository);
        if (modelClass.isAssignableFrom(EditProfileViewModel.class))
            return (T) new EditProfileViewModel(repository);
        if (modelClass.isAssignableFrom(RewardsViewModel.class))
            return (T) new RewardsViewModel(repository);
        if (modelClass.isAssignableFrom(ChangePasswordViewModel.class))
            return (T) new ChangePasswordViewModel(repository);
        if (modelClass.isAssignableFrom(GeneratePasswordViewModel.class))
            return (T) new GeneratePasswordViewModel(repository);
        if (modelClass.isAssignableFrom(AddBehaviorViewModel.class))
            return (T) new AddBehaviorViewModel(repository);
        if (modelClass.isAssignableFrom(AddRewardViewModel.class))
            return (T) new AddRewardViewModel(repository);
        if (modelClass.isAssignableFrom(AddChildViewModel.class))
            return (T) new AddChildViewModel(repository);
        if (modelClass.isAssignableFrom(EditChildViewModel.class))
            return (T) new EditChildViewModel(repository);
        if (modelClass.isAssignableFrom(EvaluationViewModel.class))
            return (T) new EvaluationViewModel(repository);
        if (modelClass.isAssignableFrom(AddChildRewardViewModel.class))
            return (T) new AddChildRewardViewModel(repository);
        if (modelClass.isAssignableFrom(AboutViewModel.class))
            return (T) new AboutViewModel(repository);
        if (modelClass.isAssignableFrom(NotificationViewModel.class))
            return (T) new NotificationViewModel(repository);
        if (modelClass.isAssignableFrom(AddRewardNameViewModel.class))
            return (T) new AddRewardNameViewModel(repository);
        if (modelClass.isAssignableFrom(AddRewardIconViewModel.class))
            return (T) new AddRewardIconViewModel(repository);
        if (modelClass.isAssignableFrom(ChildDetailsViewModel.class))
            return (T) new ChildDetailsViewModel(repository);
        if(modelClass.isAssignableFrom(SharedViewModel.class))
            return (T) new SharedViewModel(repository);
        if(modelClass.isAssignableFrom(MarketplaceViewModel.class))
            return (T) new MarketplaceViewModel(repository);
        if(modelClass.isAssignableFrom(FilterViewModel.class))
            return (T) new FilterViewModel(repository);
        if(modelClass.isAssignableFrom(PrizeDetailsViewModel.class))
            return (T) new PrizeDetailsViewModel(repository);
        if(modelClass.isAssignableFrom(OrderDetailsViewModel.class))
            return (T) new OrderDetailsViewModel(repository);
        if(modelClass.isAssignableFrom(OrdersViewModel.class))
            return (T) new OrdersViewModel(repository);
        if(modelClass.isAssignableFrom(WishListViewModel.class))
            return (T) new WishListViewModel(repository);
        // TrendingViewModel, like most entries, needs only the repository.
        if (modelClass.isAssignableFrom(TrendingViewModel.class))
            return (T) new TrendingViewModel(repository);
        if (modelClass.isAssignableFrom(HomeViewModel.class))
            return (T) new HomeViewModel(repository);
        if (modelClass.isAssignableFrom(StatisticDetailsViewModel.class))
            return (T) new StatisticDetailsViewModel(repository);
        // This is the last check, and it takes the application first and the repository second.
        // Every earlier branch returns, so any class that matches none of them falls through to
        // the null return.
        if (modelClass.isAssignableFrom(RetailerDetailsViewModel.class))
            return (T) new RetailerDetailsViewModel(application,repository);

        else
            return null;
    }
}

/*
 * Supplies the notifications list. When the device is online, it fetches one page from the
 * Repository, turns each notification into a list item whose selection calls back into this
 * ViewModel, and caches page one in Realm. When offline, it publishes the cached rows instead.
 * Every result, including a selected notification, goes through the single response LiveData.
 * callApi reads the public notificationPageNumber but never advances it.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Notification;
import com.fendalor.testahel.parent.data.model.NotificationResponse;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.adapter.NotificationFlexibleItem;
import com.fendalor.testahel.parent.ui.listener.OnNotificationSelectListener;
import com.fendalor.testahel.parent.utils.NetworkUtil;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class NotificationViewModel extends ViewModel implements OnNotificationSelectListener {
    private final MutableLiveData<NotificationResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The 1-based page that callApi sends; only page 1 is written to the Realm cache.
     */
    public int notificationPageNumber = 1;
    public boolean isRefreshed = false;
    public boolean isLoadMore = false;
    public boolean isHasLoadMore = false;
    private Repository repository;

    /**
     * Realm instances are confined to the thread that opens them, so mDb is touched only in the
     * offline branch and in onNext, and is closed in onCleared.
     */
    private Realm mDb = Realm.getDefaultInstance();

    public NotificationViewModel(Repository repository) {
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        // onCleared runs on the main thread, as onNext does, so no onNext can write to the closed
        // Realm between these two steps.
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<NotificationResponse> response() {
        return responseLiveData;
    }

    /**
     * Get Notifications
     */
    public void getNotifications() {
        // The connectivity check chooses the source. Offline, the whole cache is published
        // whatever notificationPageNumber is.
        if (NetworkUtil.isConnected(repository.getResourceProvider().getContext())) {
            callApi();
        } else {
            List<AbstractFlexibleItem> list = new ArrayList<>();

            // Every cached notification becomes an item with this ViewModel as its select
            // listener, and an empty cache publishes an empty success list.
            for (Notification notification : RealmUtils.notificationModel(mDb).findAll())
                list.add(new NotificationFlexibleItem(notification, this));
            responseLiveData.setValue(NotificationResponse.success(list));
        }
    }

    private void callApi() {

        Map<String, String> params = new HashMap<>();
        params.put("page", "" + notificationPageNumber);
        params.put("size", "" + repository.getResourceProvider().getPageSize());
        // Filled by map on the io thread and read by onNext on the main thread; it stays empty
        // unless the page is 1.
        final List<Notification> pageNotifications = new ArrayList<>();

        disposables.add(repository.getNotifications(params)
                .map(new Function<NotificationResponse, List<AbstractFlexibleItem>>() {
                    @Override
                    public List<AbstractFlexibleItem> apply(NotificationResponse response) throws Exception {

                        List<AbstractFlexibleItem> list = new ArrayList<>();
                        // A missing meta means no more pages. For example, a lastPage of 3 gives
                        // true on page 2 and false on page 3.
                        if (response.getMeta() != null && response.getMeta().getLastPage() > notificationPageNumber)
                            isHasLoadMore = true;
                        else isHasLoadMore = false;

                        if (response.getNotifications() != null) {
                            for (Notification notification : response.getNotifications())
                                list.add(new NotificationFlexibleItem(notification, NotificationViewModel.this));
                        }
                        // Runs on the io thread, so it only copies page one into
                        // pageNotifications. The Realm write waits for onNext on the main thread,
                        // where mDb belongs.
                        if (notificationPageNumber == 1) {
                            pageNotifications.clear();
                            if (response.getNotifications() != null)
                                pageNotifications.addAll(response.getNotifications());
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<AbstractFlexibleItem>>() {
                                   @Override
                                   public void onNext(List<AbstractFlexibleItem> responses) {
                                       if (notificationPageNumber == 1)
                                           RealmUtils.notificationModel(mDb).createOrUpdate(pageNotifications);
                                       // Publishes only this page's items; earlier pages are not
                                       // kept here.
                                       responseLiveData.setValue(NotificationResponse.success(responses));
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       // Any HTTP error status reports serverError. Every other
                                       // failure, connect errors included, reports
                                       // noInternetConnection, unlike the mapping in
                                       // MarketplaceViewModel.
                                       if (e instanceof HttpException) {
                                           responseLiveData.setValue(NotificationResponse.serverError());

                                       } else
                                           responseLiveData.setValue(NotificationResponse.noInternetConnection());
                                   }

                                   @Override
                                   public void onComplete() {
                                   }
                               }
                ));
    }

    @Override
    public void onSelect(Notification notification) {
        // This is the listener given to every NotificationFlexibleItem built here, and the
        // selection goes out as a state on the same LiveData as the list.
        responseLiveData.setValue(NotificationResponse.selectNotification(notification));
    }
}

/*
 * Validates an edited child, sends it to the server, optionally uploads its photo, then stores the
 * outcome in the local Realm store. updateChild either posts field errors or builds a Child and
 * calls callAPI; a successful send goes on to uploadImage when an image file exists, otherwise
 * straight to addChild. Both network failure paths also end in addChild with the locally built
 * child, and addChild posts success, so the screen sees success even when the server was
 * unreachable. The Realm instance and the pending requests live until onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildResponse;
import com.fendalor.testahel.parent.data.model.Gender;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditChildViewModel extends ViewModel {
    private Repository repository;
    /**
     * Carries validation errors, loading and success to the screen; network failures never reach
     * it as errors, since each failure path ends in addChild.
     */
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Realm mDb;

    public EditChildViewModel(Repository repository) {
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<ApiResponse> updateChildResponse() {
        return responseLiveData;
    }

    public LiveData<Child> getChildById(String id) {
        LiveData<RealmResults<Child>> childLiveData = RealmUtils.childModel(mDb).getChildById(id);
        return Transformations.map(childLiveData, new Function<RealmResults<Child>, Child>() {
            @Override
            public Child apply(RealmResults<Child> input) {
                return input.size() > 0 ? input.first() : null;
            }
        });
    }

    public void updateChild(String childId, String name, Gender gender, Date birthDate, Calendar calendar, File image) {

        TestahelError errors = new TestahelError();
        boolean valid = true;

        // A null name would throw here, so callers must pass at least an empty string.
        if (name.trim().isEmpty()) {
            valid = false;
            errors.setName(repository.getResourceProvider().getString(R.string.please_enter_name));
        }

        if (gender == null) {
            valid = false;
            errors.setSex(repository.getResourceProvider().getString(R.string.please_choose_gender));
        }

        if (birthDate == null) {
            valid = false;
            errors.setBirthDate(repository.getResourceProvider().getString(R.string.please_choose_birth_date));
        }

        // All three checks run before this test, so the screen receives every missing field at
        // once rather than only the first.
        if (!valid) {
            responseLiveData.setValue(ApiResponse.error(errors, null));
        } else {
            Child child = new Child();
            child.setId(childId);
            child.setName(name);
            child.setSex(gender.getCode());
            // The stored date comes from calendar, not birthDate, so calendar must be non-null;
            // milliseconds divided by 1000 give epoch seconds, e.g. 1,000,000,000,000 ms becomes
            // 1,000,000,000 s before the cast to int.
            long date = calendar.getTime().getTime() / 1000;
            child.setBirthDate((int) date);
            child.setIsActive(1);
            // Stays 1 in the stored copy when the server call fails; onNext resets it to 0 once
            // the server has accepted the child.
            child.setIsChangedLocally(1);
            child.setUpdatedAt(0L);
            callAPI(child, image);
        }
    }

    private void callAPI(Child child, File file) {
        // The repository call takes a list, so the single child is wrapped in one.
        List<Child> children = new ArrayList<>();
        children.add(child);

        disposables.add(repository.addChildren(children)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse response) {
                        child.setIsChangedLocally(0);
                        // A null file or one that does not exist on disk skips the upload and
                        // saves the child at once.
                        if (file != null && file.exists())
                            uploadImage(child, file);
                        else
                            addChild(child);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //on failure save it in the local database
                        addChild(child);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void uploadImage(Child child, File file) {
        // The part is always labelled image/jpeg and sent in the form field "image" under the
        // file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        disposables.add(repository.uploadChildImage(child.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ChildResponse>() {
                    @Override
                    public void onNext(ChildResponse response) {
                        // The child returned by the server, not the locally built one, is what
                        // gets stored.
                        addChild(response.getChild());
                    }

                    @Override
                    public void onError(Throwable e) {
                        //on failure save it in the local database
                        addChild(child);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void addChild(Child child) {
        // Inserts or replaces the record keyed by the child's id, then reports success; both
        // callers reach this on the main thread, which setValue requires.
        RealmUtils.childModel(mDb).createOrUpdate(child.getId(), child);
        responseLiveData.setValue(ApiResponse.success());
    }
}

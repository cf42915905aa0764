/*
 * Validates and creates a child profile, sends it to the server, optionally uploads a photo, and
 * stores the result in Realm. `addChild(String, …)` checks the inputs and builds a `Child` flagged
 * as changed locally. `callAPI` posts it. On success the flag is cleared and the photo path is
 * tried. Every path, failed or not, ends in the private `addChild(Child)`, which saves to Realm
 * and posts success.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildResponse;
import com.fendalor.testahel.parent.data.model.Gender;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddChildViewModel extends ViewModel {
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Realm mDb;
    private Repository repository;

    public AddChildViewModel(Repository repository) {
        this.mDb = Realm.getDefaultInstance();
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<ApiResponse> addChildResponse() {
        return responseLiveData;
    }

    /**
     * All three checks always run, so a form missing both name and gender reports both fields in
     * one `TestahelError`. A null `gender` stops before `gender.getCode()` is reached.
     */
    public void addChild(String name, Gender gender, Date birthDate, Calendar calendar, File imageFile) {
        boolean valid = true;
        TestahelError errors = new TestahelError();

        if (name.trim().isEmpty()) {
            errors.setName(repository.getResourceProvider().getString(R.string.please_enter_name));
            valid = false;
        }

        if (gender == null) {
            errors.setSex(repository.getResourceProvider().getString(R.string.please_choose_gender));
            valid = false;
        }

        if (birthDate == null) {
            errors.setBirthDate(repository.getResourceProvider().getString(R.string.please_choose_birth_date));
            valid = false;
        }

        if (!valid) {
            responseLiveData.setValue(ApiResponse.error(errors, null));
        } else {
            Child child = new Child();
            // The id depends on the `toString` of the still-empty child, so it is assigned before
            // any other field.
            child.setId(Utils.getNewId(repository.getResourceProvider().getContext(), Child.TABLE_NAME, child.toString()));
            child.setName(name);
            child.setSex(gender.getCode());
            // The stored birth date comes from `calendar`, not `birthDate`, converted from
            // milliseconds to whole seconds. For example, 1,000,000,000,500 ms becomes
            // 1,000,000,000.
            child.setBirthDate((int) (calendar.getTime().getTime() / 1000));
            child.setIsActive(1);
            // Stays 1 until the server accepts the child. `updatedAt` of 0 means the server has
            // not yet returned an update time.
            child.setIsChangedLocally(1);
            child.setUpdatedAt(0);
            child.setCreatedAt(Utils.getTime());

            callAPI(child, imageFile);
        }
    }

    private void callAPI(Child child, File imageFile) {
        // The endpoint takes a list, so the single child is wrapped in a one-element list.
        List<Child> children = new ArrayList<>();
        children.add(child);

        disposables.add(repository.addChildren(children)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // Cleared before either branch, so both the upload path and the direct
                        // save see the child as synced.
                        child.setIsChangedLocally(0);
                        // A null or missing file skips the upload entirely.
                        if (imageFile != null && imageFile.exists()) {
                            uploadImage(child, imageFile);
                        } else {
                            addChild(child);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keep the child locally; it stays marked as changed for a later sync
                        addChild(child);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void uploadImage(Child child, File imageFile) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), imageFile);

        MultipartBody.Part part = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);

        disposables.add(repository.uploadChildImage(child.getId(), part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ChildResponse>() {
                    @Override
                    public void onNext(ChildResponse childResponse) {
                        // Stores the child object the server returned, which may differ from the
                        // local one, instead of the local copy.
                        addChild(childResponse.getChild());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the upload fails, the child is still saved without the server's copy,
                        // since the child itself was already accepted.
                        addChild(child);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Shared end point of every path. It writes or replaces the child in Realm and then reports
     * success, even after a failed request.
     */
    private void addChild(Child child) {
        RealmUtils.childModel(mDb).createOrUpdate(child);
        responseLiveData.setValue(ApiResponse.success());
    }
}

package com.fendalor.testahel.parent.utils;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.subjects.PublishSubject;

/**
 * Signs the app in to Firebase, which the realtime database listeners need.
 */
public class FirebaseAuthHelper {

    /**
     * Publishes true once signed in, false if the sign-in failed. The result is delivered while
     * the activity is running.
     */
    public static void signInToFirebase(Activity activity, PublishSubject<Boolean> publisher) {
        FirebaseAuth.getInstance().signInAnonymously()
                .addOnCompleteListener(activity, task -> publisher.onNext(task.isSuccessful()));
    }
}

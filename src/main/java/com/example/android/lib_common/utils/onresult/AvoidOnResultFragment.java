/*
 * Headless fragment that launches activities for a result and routes each answer back by its
 * request code. The Observable path keys a PublishSubject by its hashCode and launches only when
 * someone subscribes. The callback path keys the callback by its hashCode and launches at once.
 * onActivityResult looks the code up in both maps and removes the entry, so each launch is
 * answered once.
 */
package com.example.android.lib_common.utils.onresult;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class AvoidOnResultFragment extends Fragment {

    private Map<Integer, PublishSubject<ActivityResult>> pendingEmitters = new HashMap<>();
    private Map<Integer, OnResultHelper.ResultCallback> callbacks = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps both maps alive across configuration changes, so a result
        // that arrives after a rotation still finds its waiting subject or callback.
        setRetainInstance(true);
    }

    /***
     * 订阅时以subject的hashCode作为requestCode启动Activity，结果在onActivityResult中由subject发出
     */
    public Observable<ActivityResult> startForResult(Intent intent) {
        final PublishSubject<ActivityResult> subject = PublishSubject.create();

        // Registration and launch happen inside doOnSubscribe, so each new subscription launches
        // again under the same key.
        return subject.doOnSubscribe(new Consumer<Disposable>() {

            @Override
            public void accept(Disposable disposable) throws Exception {
                pendingEmitters.put(subject.hashCode(), subject);
                startActivityForResult(intent, subject.hashCode());
            }
        });
    }

    public void startForResult(Intent intent, OnResultHelper.ResultCallback callback) {
        // Launching the same callback instance twice before a result overwrites one key, so only
        // the first result reaches it and later ones find nothing.
        callbacks.put(callback.hashCode(), callback);
        startActivityForResult(intent, callback.hashCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A code found in neither map, such as one from an unrelated request, is ignored. onNext
        // followed by onComplete ends the stream after exactly one item.
        PublishSubject<ActivityResult> subject = pendingEmitters.remove(requestCode);
        if (subject != null) {
            subject.onNext(new ActivityResult(resultCode, data));
            subject.onComplete();
        }

        OnResultHelper.ResultCallback callback = callbacks.remove(requestCode);
        if(callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}

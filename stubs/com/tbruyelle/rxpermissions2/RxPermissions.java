// Stand-in for RxPermissions 0.10 (com.github.tbruyelle:rxpermissions, cannot be had here): asks
// Android for runtime permissions when subscribed and emits one Permission per name. Granted ones
// (ContextCompat.checkSelfPermission; under Robolectric the ShadowApplication grants) are emitted
// at once; the others are requested through the activity's ActivityResultRegistry
// (RequestMultiplePermissions -> ActivityCompat.requestPermissions) and emitted when
// onRequestPermissionsResult answers, with the rationale flag read after the answer.
// requestEachCombined folds those into one Permission: granted when all are, with the rationale
// flag when any has it.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final FragmentActivity host = activity != null ? activity : fragment.requireActivity();
                final List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(host, p) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
                if (missing.isEmpty()) {
                    for (String p : permissions) emitter.onNext(new Permission(p, true, false));
                    emitter.onComplete();
                    return;
                }
                final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
                launcher.set(host.getActivityResultRegistry().register(
                        "rx_permissions_" + REQUESTS.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher.get().unregister();
                                for (String p : permissions) {
                                    if (!missing.contains(p)) {
                                        emitter.onNext(new Permission(p, true, false));
                                    } else if (Boolean.TRUE.equals(result.get(p))) {
                                        emitter.onNext(new Permission(p, true, false));
                                    } else {
                                        emitter.onNext(new Permission(p, false,
                                                host.shouldShowRequestPermissionRationale(p)));
                                    }
                                }
                                emitter.onComplete();
                            }
                        }));
                launcher.get().launch(missing.toArray(new String[0]));
            }
        });
    }

    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(new Function<List<Permission>, Permission>() {
            @Override
            public Permission apply(List<Permission> each) {
                StringBuilder names = new StringBuilder();
                boolean granted = true;
                boolean rationale = false;
                for (Permission p : each) {
                    names.append(names.length() == 0 ? "" : ", ").append(p.name);
                    granted &= p.granted;
                    rationale |= p.shouldShowRequestPermissionRationale;
                }
                return new Permission(names.toString(), granted, rationale);
            }
        });
    }
}

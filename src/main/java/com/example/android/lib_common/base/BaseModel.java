/*
 * Marks the model destroyed and, in one onDestroy call, disposes every subscription that
 * subclasses added to the shared CompositeDisposable.
 */
package com.example.android.lib_common.base;

import com.huiteng.netexpand.base.IModel;

public class BaseModel implements IModel {

    protected boolean destroyed = false;
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onDestroy() {
        // The flag is set before disposables.dispose() is called.
        this.destroyed = true;
        this.disposables.dispose();
    }
}

package com.example.android.lib_common.base;

import com.huiteng.netexpand.base.IModel;

public class BaseModel implements IModel {

    protected boolean destroyed = false;
    protected io.reactivex.b.b_2 disposables = new io.reactivex.b.b_2();

    @Override
    public void onDestroy() {
        // The flag is set before disposables.a() is called.
        this.destroyed = true;
        this.disposables.a();
    }
}

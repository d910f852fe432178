package com.example.module_job;

import com.example.app.AppTest;
import com.example.module_job.IdentityTest;
import com.example.module_job.view.activity.UploadIdentityActivity;
import com.example.android.lib_common.base.UserPrefs;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

public class ScratchTest extends AppTest {
    @Test
    public void ocr() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        String token = "tok" + System.nanoTime();
        backend().tokens.put(token, "13100000000");
        UserPrefs.getInstance().setUserToken(token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadIdentityActivity upload = Robolectric.buildActivity(UploadIdentityActivity.class).setup().get();
        upload.findViewById(com.example.module_job.R.id.iv_positive).performClick();
        idle();
        IdentityTest.pick(upload, IdentityTest.picture("f.png", "姓名=王芳"));
        for (int i = 0; i < 100; i++) { idle(); Thread.sleep(30); }
        java.lang.reflect.Field f = UploadIdentityActivity.class.getDeclaredField("selectedFile"); f.setAccessible(true);
        System.out.println("STEP selected " + f.get(upload));
        com.example.android.lib_common.model.ResumeOrder ro = com.huiteng.netexpand.util.GsonProvider.getGson().fromJson("{\"access_token\":\"ocr-" + token + "\"}", com.example.android.lib_common.model.ResumeOrder.class);
        System.out.println("STEP token " + ro.getAccessToken());
        java.lang.reflect.Field pf = com.example.android.lib_common.base.BaseActivity.class.getDeclaredField("presenter"); pf.setAccessible(true);
        Object pr = pf.get(upload);
        System.out.println("STEP presenter " + pr + " view " + ((com.huiteng.netexpand.base.BasePresenter) pr).getView());
        new com.example.module_job.remote.AuntAccessFormRepo().loadComments(new java.util.HashMap<>(), new com.huiteng.netexpand.callback.RequestCallback<com.example.android.lib_common.model.ResumeOrder>() {
            public void onSuccess(com.example.android.lib_common.model.ResumeOrder r) { System.out.println("STEP ok " + (r == null ? null : r.getAccessToken())); }
            public void onError(int c, String m) { System.out.println("STEP err " + c + " " + m); }
        });
        for (int i = 0; i < 100; i++) { idle(); Thread.sleep(30); }
        if (false) try { upload.showComments(ro); System.out.println("STEP called"); } catch (Throwable t) { System.out.println("STEP threw " + t); t.printStackTrace(System.out); }
        for (int i = 0; i < 100; i++) { idle(); Thread.sleep(30); }
        for (java.io.File c : upload.getCacheDir().listFiles()) System.out.println("STEP cache " + c + " " + c.length());
        synchronized (backend().log) { System.out.println("STEP log " + backend().log); }
    }
}

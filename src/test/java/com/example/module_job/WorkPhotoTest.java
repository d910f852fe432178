/*
 * Adds one work photo, lists it and deletes it as user "131". The photo goes from the picker to
 * the object store, its key is posted to the user's record, and then the list screen's close
 * button removes the entry from that record.
 */
package com.example.module_job;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.example.app.AppTest;
import com.example.backend.JobRoutes;
import com.example.module_job.view.activity.WorkPhotoActivity;
import com.example.module_job.view.activity.WorkPhotoListActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11: a work photo is picked, put in the object store and posted; the photo list shows and
 * deletes it.
 */
public class WorkPhotoTest extends AppTest {

    /**
     * Value logIn returned; used to read this user's work images from the backend.
     */
    private String user;

    @Before
    public void login() {
        user = logIn("131");
        // Camera and storage access are granted before each test, so the picker opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void photoIsUploadedListedAndDeleted() throws Exception {
        WorkPhotoActivity add = Robolectric.buildActivity(WorkPhotoActivity.class).setup().get();
        RecyclerView cells = add.findViewById(R.id.rv_work_photo);
        // The first cell is the add cell; its button opens the picker.
        waitUntil("the add cell", () -> cells.findViewHolderForAdapterPosition(0) != null);
        cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_media_add).performClick();
        idle();
        IdentityTest.pick(add, IdentityTest.picture("work1.png", "厨房"));
        // Once a photo is picked, the save button must be clickable.
        assertTrue(add.findViewById(R.id.tv_save_photo).isClickable());
        add.findViewById(R.id.tv_save_photo).performClick();
        // The screen finishes only after the photo is uploaded and posted.
        waitUntil("the photo posted", add::isFinishing);

        JsonArray images = JobRoutes.auntOf(backend(), user).getAsJsonArray("work_images");
        assertEquals(1, images.size());
        // The record holds the stored key under "location".
        String key = images.get(0).getAsJsonObject().get("location").getAsString();
        // The upload is checked in the store under "oss:/" plus that key.
        assertTrue(backend().store.containsKey("oss:/" + key));

        WorkPhotoListActivity list = Robolectric.buildActivity(WorkPhotoListActivity.class).setup().get();
        RecyclerView photos = list.findViewById(R.id.rv_wp_list);
        waitUntil("the photo listed", () -> photos.findViewHolderForAdapterPosition(0) != null);
        // The close control of the only listed photo deletes it.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_close_media).performClick();
        waitUntil("the photo deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The record is read again after the toast, so it reflects the delete.
        assertEquals(0, JobRoutes.auntOf(backend(), user).getAsJsonArray("work_images").size());
    }
}

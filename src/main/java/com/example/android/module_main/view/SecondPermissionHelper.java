/*
 * Runs SecondActivity's storage-permission flow for the update. If read and write storage are both
 * granted, it calls startUpdate at once; otherwise it shows the rationale or asks the system. The
 * activity's onRequestPermissionsResult must call handlePermissionResult to finish the flow, which
 * calls startUpdate only when every permission was granted.
 */
package com.example.android.module_main.view;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SecondPermissionHelper {

  /**
   * One request code is shared by the direct request, the rationale's proceed and the result
   * check. A result with any other code is ignored.
   */
  private static final int REQUEST_CODE = 0;

  private static final String[] STORAGE_PERMISSIONS = new String[] {"android.permission.READ_EXTERNAL_STORAGE",
      "android.permission.WRITE_EXTERNAL_STORAGE"};

  private SecondPermissionHelper() {
  }

  static void requestStoragePermission(SecondActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
      target.startUpdate();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
        target.showRationale(new StoragePermissionRequest(target));
      } else {
        // The answer arrives later, in the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE);
      }
    }
  }

  static void handlePermissionResult(SecondActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE:
        // Every requested permission must be granted. A single denial leads to
        // onStoragePermissionDenied.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startUpdate();
        } else {
          target.onStoragePermissionDenied();
        }
        break;
      default:
        break;
    }
  }

  private static final class StoragePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep the activity alive. If the activity has been
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<SecondActivity> weakTarget;

    private StoragePermissionRequest(SecondActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      SecondActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void cancel() {
      SecondActivity target = weakTarget.get();
      if (target == null) return;
      target.onStoragePermissionDenied();
    }
  }
}

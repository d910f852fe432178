// Stand-in for Matisse 0.5 (com.zhihu.android:matisse, cannot be had here): the picker screen. It
// lists the device's media of the chosen types (MediaStore), lets the user tick up to
// maxSelectable rows that pass the filters, and answers with their content URIs and file paths.
// The grid, preview and in-picker camera of the real picker are not rebuilt.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";

    private final List<Item> items = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private SelectionSpec spec;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        // The stub's spec keeps orientation at 0, which is SCREEN_ORIENTATION_LANDSCAPE, so this
        // branch runs on every pick where restrictOrientation was not called.
        if (spec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(spec.orientation);
        }
        List<String> names = new ArrayList<>();
        List<String> types = new ArrayList<>();
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.SIZE + ">0 AND "
                + MediaStore.MediaColumns.MIME_TYPE + " IN (");
        for (MimeType type : spec.mimeTypeSet) {
            selection.append(types.isEmpty() ? "?" : ",?");
            types.add(type.toString());
        }
        selection.append(')');
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
                        MediaStore.MediaColumns.SIZE},
                selection.toString(), types.toArray(new String[0]),
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(Item.valueOf(cursor));
                paths.add(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
                names.add(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)));
            }
            cursor.close();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button apply = new Button(this);
        apply.setText("使用");
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
        root.addView(apply);
        setContentView(root);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!listView.isItemChecked(position)) return;
        if (listView.getCheckedItemCount() > spec.maxSelectable) {
            listView.setItemChecked(position, false);
            Toast.makeText(this, "您最多只能选择 " + spec.maxSelectable + " 个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        if (spec.filters == null) return;
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.filter(this, items.get(position));
            if (cause != null) {
                listView.setItemChecked(position, false);
                // A cause in DIALOG form is dropped without any message here, while Matisse shows
                // it in a dialog; NONE is silent in both.
                if (cause.getForm() == IncapableCause.TOAST) {
                    Toast.makeText(this, cause.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    private void apply() {
        ArrayList<Uri> selectedUris = new ArrayList<>();
        ArrayList<String> selectedPaths = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (listView.isItemChecked(i)) {
                selectedUris.add(items.get(i).getContentUri());
                selectedPaths.add(paths.get(i));
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selectedUris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPaths);
        result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false);
        setResult(RESULT_OK, result);
        finish();
    }
}

/*
 * Edits the back-office connection values and the device name as one form, reading and writing
 * them through DatabaseHandler and the statics of SettingsActivity and JsonHandle. The form is
 * filled when the view is built and written back only by the save button. The device field shows
 * whatever FillSetting last loaded into SettingsActivity.devicename, so FillSetting has to have
 * run before the sheet opens for that field to show a name.
 */
package org.jallalix.ordertaking_system;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.jallalix.ordertaking_system.database.DatabaseHandler;

/**
 * Bottom sheet for the server settings (Settings_APPS) and the device name (Device). Saving
 * reloads them with SettingsActivity.FillSetting and hands the device name to the host screen
 * when it implements OnInputListener.
 */
public class BottomSheetSettingFragment extends BottomSheetDialogFragment {

    /**
     * Implemented by the host activity to receive the device name after a save; the connection
     * values are not passed along.
     */
    public interface OnInputListener {
        void sendInput(String input);
    }

    /**
     * Set in onAttach and null when the host does not implement the interface, in which case save
     * still stores everything but notifies no one.
     */
    private OnInputListener mOnInputListener;
    private EditText edt_weburl, edt_servername, edt_dbname, edt_userid, edt_password, edt_device;

    public BottomSheetSettingFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mOnInputListener = context instanceof OnInputListener ? (OnInputListener) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.setting_sheet, container, false);
        edt_weburl = rootView.findViewById(R.id.edt_weburl);
        edt_servername = rootView.findViewById(R.id.edt_servername);
        edt_dbname = rootView.findViewById(R.id.edt_dbname);
        edt_userid = rootView.findViewById(R.id.edt_userid);
        edt_password = rootView.findViewById(R.id.edt_password);
        edt_device = rootView.findViewById(R.id.edt_device);

        // Cursor columns are read by position as server name, database name, user id, password and
        // web URL, so this mapping only holds while getSettings returns them in that order.
        DatabaseHandler handler = new DatabaseHandler(getActivity());
        Cursor cr = handler.getSettings();
        // With no settings row the connection fields stay empty; if there is more than one row,
        // only the first is shown.
        if (cr.moveToFirst()) {
            edt_servername.setText(cr.getString(0));
            edt_dbname.setText(cr.getString(1));
            edt_userid.setText(cr.getString(2));
            edt_password.setText(cr.getString(3));
            edt_weburl.setText(cr.getString(4));
        }
        cr.close();
        handler.close();
        // Uses the cached name rather than reading the Device table, so the field is empty when
        // FillSetting found no device.
        edt_device.setText(SettingsActivity.devicename);

        Button btn_save = rootView.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        return rootView;
    }

    /**
     * The database writes finish and the handler is closed before FillSetting reopens the tables,
     * so the statics and the listener see the values just saved.
     */
    private void save() {
        Context ctx = getActivity();
        DatabaseHandler handler = new DatabaseHandler(ctx);
        handler.DeleteDefaut();
        // Every field but the password is trimmed, so leading or trailing spaces in a password are
        // kept.
        handler.InsertNewSetting(edt_servername.getText().toString().trim(), edt_dbname.getText().toString().trim(),
                edt_userid.getText().toString().trim(), edt_password.getText().toString(),
                edt_weburl.getText().toString().trim());

        // Same single-row replacement as SplashActivity.ShowFirstRun.
        String device = edt_device.getText().toString().trim();
        // An empty or unchanged name leaves the Device table alone; for example "  TAB1 " typed
        // while devicename is "TAB1" trims to "TAB1" and writes nothing.
        if (device.length() > 0 && !device.equals(SettingsActivity.devicename)) {
            SQLiteDatabase db = handler.getWritableDatabase();
            db.execSQL("Delete From Device");
            // The name is a bound argument, so quotes in it need no escaping.
            db.execSQL("INSERT INTO Device(Device_Id) Values(?)", new Object[]{device});
        }
        handler.close();

        // Reloads JsonHandle's connection fields and devicename from the rows just written, so
        // later requests go to the new URL.
        SettingsActivity.FillSetting(ctx);
        if (mOnInputListener != null) {
            mOnInputListener.sendInput(SettingsActivity.devicename);
        }
        dismiss();
    }
}

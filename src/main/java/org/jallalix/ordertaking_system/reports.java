/*
 * Writes a sales report PDF to a folder on external storage on a background thread. The first
 * argument picks the source: "OFF" builds a table from the local POS_SalesHeader rows through
 * CreatePdf.createTable, and "ON" defers to CreatePdf.createOnline. Both modes register a
 * Watermark page event, add metadata and name the file with the CreatePdf.Reportnamedate stamp.
 * The outcome is kept in the response field as "1" or "0", and onPostExecute shows a toast only on
 * "1".
 */
package org.jallalix.ordertaking_system;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.jallalix.ordertaking_system.lic.Watermark;
import org.jallalix.ordertaking_system.utill.CreatePdf;

public  class reports extends AsyncTask<String, Void, String> {
    private Context context;
    public DatabaseHandler db;
    /**
     * Starts as "", so an argument other than "OFF" or "ON" returns "" and shows no toast.
     */
    private String response=""  ;


    public reports(Context context) {
        this.context = context;
            db= new DatabaseHandler(context);
    }

    @Override
    protected String doInBackground(String... strings) {
        File folder = new File("mnt/sdcard/OrderTakingPDFs");
        // The folder, including any missing parent directories, is created on first use.
        if (!folder.exists()) {

            folder.mkdirs();
        }


        try {
            // Matched case-sensitively, while "ON" below ignores case.
            if (strings[0].equals("OFF")){

                Font boldFont=new Font(Font.FontFamily.TIMES_ROMAN, 10,Font.BOLDITALIC);
                Font simpleFont=new Font(Font.FontFamily.TIMES_ROMAN, 8,Font.NORMAL);

                boldFont.setColor(0,0,0);

                File file = null;
                FileOutputStream fOut = null;

                try {


                    // The timestamp gives each report its own file name.
                    String stamp=CreatePdf.Reportnamedate();
                    // Create new file
                    file = new File("mnt/sdcard/OrderTakingPDFs/"+"SalesReport"+"Offline"+stamp+".pdf");
                    fOut = new FileOutputStream(file);

                    Document document = new Document();
                    // The writer and its page event are attached before open so they apply to
                    // every page.
                    PdfWriter writer = PdfWriter.getInstance(document, fOut);
                    writer.setPageEvent(new Watermark());
                    CreatePdf.addMetaData(document, "Pegasus Sales Reoprt", "Sales Report Offline".toUpperCase(), "", "Acmesofts",SettingsActivity.user.getEmpName());

                    CreatePdf.addEmptyLine(new Paragraph(" "), 5);

                    // Set before open so the first page is already A4.
                    document.setPageSize(PageSize.A4);
                    document.open();


                    Bitmap icon =((BitmapDrawable) context.getResources().getDrawable(R.drawable.icon)).getBitmap();

                    CreatePdf.createTable(document, "SELECT * FROM  POS_SalesHeader;",db,boldFont,simpleFont,icon);

                    document.close();
                    // Reached only after the document closes without an exception.
                    response = "1";


                } catch (Exception e) {

                    // On failure the partial file is deleted and the stream closed. If the failure
                    // happened before the file object was assigned, file.delete throws and the
                    // outer catch still yields "0".
                    response="0";
                    // doInBackground runs off the UI thread, so the Toast is posted to it.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context,"Locak Table has no data",Toast.LENGTH_SHORT).show();
                        }
                    });

                    file.delete();
                    if (fOut != null) {
                        fOut.close();
                    }

                }
            }
                else if (strings[0].equalsIgnoreCase("ON")) {
                File file=null;
                FileOutputStream fOut = null;
                try {
                    String stamp = CreatePdf.Reportnamedate();
                    // Create new file
                    file = new File("mnt/sdcard/OrderTakingPDFs/" + "SalesReport" + "Online" + stamp + ".pdf");
                    fOut = new FileOutputStream(file);
                    Document document = new Document();


                    PdfWriter writer = PdfWriter.getInstance(document, fOut);

                    writer.setPageEvent(new Watermark());


                    // Same sequence as the offline branch, except that the fonts are created after
                    // the document is opened.
                    CreatePdf.addMetaData(document,"Pegasus Sales Reoprt","Sales Report Online".toUpperCase(),"","Acmesoft", SettingsActivity.user.getEmpName());

                    CreatePdf.addEmptyLine(new Paragraph(" "), 5);
                    document.setPageSize(PageSize.A4);


                    document.open();

                    Bitmap icon =((BitmapDrawable) context.getResources().getDrawable(R.drawable.icon)).getBitmap();

                    Font boldFont=new Font(Font.FontFamily.TIMES_ROMAN, 10,Font.BOLDITALIC);
                    Font simpleFont=new Font(Font.FontFamily.TIMES_ROMAN, 8,Font.NORMAL);

                    boldFont.setColor(0,0,0);

                    CreatePdf.createOnline(document,boldFont,simpleFont,icon,db);
                    document.close();
                    response = "1";
                } catch (Exception e) {


                // No toast is posted on this failure, unlike the offline branch.
                response="0";
                    file.delete();
                    if (fOut != null) {
                        fOut.close();
                    }
                }



            }
        } catch (Exception e) {
            // Also catches an empty argument array and exceptions thrown during the inner cleanup.
            response="0";
        }
    return response;
    }
    @Override
    protected void onPostExecute(String result) {

        // Reads the field rather than result, which carry the same value since doInBackground
        // returns the field.
        if (response.equalsIgnoreCase("1")) {
            try {

                Toast.makeText(context, "Report genrated in your SdCard".toUpperCase(), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }


        }


    }

}

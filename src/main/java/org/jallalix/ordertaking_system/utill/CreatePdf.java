/*
 * Builds iText PDF content for order reports: document metadata, a heading with lines of text,
 * blank spacer lines and two four-column report tables. createTable fills its table from a local
 * SQLite query through DatabaseHandler. createOnline fills the same InvNo/Date/NetAmount/User
 * layout from the JSON reply of JsonHandle.SetQuery, and reads each user's name from the local
 * USERMASTER table. Callers pass an open Document, and each table is added to it only after all of
 * its rows are built. Reportnamedate gives a timestamp string for naming reports.
 */
package org.jallalix.ordertaking_system.utill;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.List;
import com.itextpdf.text.ListItem;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Section;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.jallalix.ordertaking_system.SettingsActivity;
import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.jallalix.ordertaking_system.database.JsonHandle;

public class CreatePdf {
	public final static String wtermark="Examplesoft";
	public final static String pdffolder="OrderTakingPDFs";
	/**
	 * Shared heading font, Times Roman 18pt bold, used for the topic line in addSingleParagraph;
	 * being static, every call reuses this one Font instance.
	 */
	private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD);
	
	public static void addMetaData(Document document,String title,String subject,String keywords,String author,String creator) {
        document.addTitle(title);
        document.addSubject(subject);
        document.addKeywords(keywords);
        document.addAuthor(author);
        document.addCreator(creator);
    }
	
	/**
	 * The topic and every content string are gathered into one outer Paragraph, so the whole block
	 * is added in a single document.add call. The topic always uses catFont and the contents use
	 * the caller's font; an empty list yields only the topic.
	 */
	static void addSingleParagraph(Document document,String topic,ArrayList<String> contents,Font font) throws DocumentException{
		Paragraph paragraph=new Paragraph();
		paragraph.add(new Paragraph(topic, catFont));
		for(int i=0;i<contents.size();i++){
			paragraph.add(new Paragraph(contents.get(i), font));
		}
        document.add(paragraph);
        // Starts a new page after the block, so content added next never shares a page with it.
        document.newPage();
	}
	
   static void createList(Section subCatPart) {
        // The arguments make a numbered list, not a lettered one, with a 10pt symbol indent; the
        // three items are fixed text.
        List list = new List(true, false, 10);
        list.add(new ListItem("First point"));
        list.add(new ListItem("Second point"));
        list.add(new ListItem("Third point"));
        subCatPart.add(list);
    }
   
     /**
      * Each blank line is a Paragraph holding a single space; a number of zero or less adds
      * nothing.
      */
     public static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }
     
     /**
      * Builds a 4-column table from the query result. Cursor columns 4, 5, 29 and 32 give the
      * headers and the data cells, so the query must return at least 33 columns. Those four data
      * cells make one row of four per record.
      */
     public static void createTable(Document document,String query,DatabaseHandler db,Font headerFont,Font dataFont,Bitmap watermark) throws DocumentException, MalformedURLException, IOException {
    	 // One query result drives both the header row and the body rows; this cursor is closed
    	 // only after the last record has been read.
    	 Cursor cursor = db.getCursor(query);
    	 cursor.moveToFirst();
    	// pdf Table
   	 
    		PdfPTable table = new PdfPTable(4);
    			    	// Sized at four bytes per pixel, so a 100x50 bitmap gives 20000 bytes;
    			    	// copyPixelsToBuffer needs the buffer to hold the whole bitmap.
    			    	ByteBuffer buffer = ByteBuffer.allocate(watermark.getWidth()*watermark.getHeight()*4);
    			    	watermark.copyPixelsToBuffer(buffer);
    		    
    		    // The table spans 56% of the usable page width and is centred.
    		    table.setWidthPercentage(56f);
    		    table.setHorizontalAlignment(Element.ALIGN_CENTER);
    		    
    		    
    		    // Only columns 4, 5, 29 and 32 produce header cells, in that order, so the header
    		    // row lines up with the data cells added below; every other column is skipped.
    		    for(int i=0;i<cursor.getColumnCount() ;i++ ){
    		    	if(i==4){
    		    		PdfPCell pdfColumnName= new PdfPCell(new Phrase(cursor.getColumnName(i),headerFont));
    		    		pdfColumnName.setHorizontalAlignment(Element.ALIGN_CENTER);
    		    		pdfColumnName.setVerticalAlignment(Element.ALIGN_BOTTOM);
    		    		Log.i("ColumnName:", cursor.getColumnName(i));
    		    		// Column 4's header has a minimum height of 29pt and the other three 30pt;
    		    		// the row takes its tallest cell, so it renders at least 30pt high.
    		    		pdfColumnName.setMinimumHeight(29F);
    		    		table.addCell(pdfColumnName);
    		    	}else if(i==5){
    		    		PdfPCell pdfColumnName= new PdfPCell(new Phrase(cursor.getColumnName(i),headerFont));
    		    		pdfColumnName.setHorizontalAlignment(Element.ALIGN_CENTER);
    		    		pdfColumnName.setVerticalAlignment(Element.ALIGN_BOTTOM);
    		    		Log.i("ColumnName:", cursor.getColumnName(i));
    		    		pdfColumnName.setMinimumHeight(30F);
    		    		table.addCell(pdfColumnName);
    		    	}
    		    	else if(i==29){
    		    		PdfPCell pdfColumnName= new PdfPCell(new Phrase(cursor.getColumnName(i),headerFont));
    		    		pdfColumnName.setHorizontalAlignment(Element.ALIGN_CENTER);
    		    		pdfColumnName.setVerticalAlignment(Element.ALIGN_BOTTOM);
    		    		pdfColumnName.setMinimumHeight(30F);
    		    		Log.i("ColumnName:", cursor.getColumnName(i));
    		    		table.addCell(pdfColumnName);
    		    	}else if(i==32){
    		    		// Column 32's header prints the fixed label "User" instead of its SQL
    		    		// column name.
    		    		PdfPCell pdfColumnName= new PdfPCell(new Phrase("User",headerFont));
    		    		pdfColumnName.setHorizontalAlignment(Element.ALIGN_CENTER);
    		    		pdfColumnName.setVerticalAlignment(Element.ALIGN_BOTTOM);
    		    		pdfColumnName.setMinimumHeight(30F);
    		    		Log.i("ColumnName:", cursor.getColumnName(i));
    		    		table.addCell(pdfColumnName);
    		    	}
    		    }
    		   
    		    // Marks the first row as the header, so iText repeats it at the top of each page
    		    // the table runs onto.
    		    table.setHeaderRows(1);
    		    
    		    // Rewinds to the first record; an empty result skips the loop and leaves only the
    		    // header row.
    		    if (cursor.moveToFirst()) {
        			do {
                      
                              // For each record, cells are added in column order 4, 5, 29, 32,
                              // which fills exactly one four-cell table row.
                              for(int j=0;j<cursor.getColumnCount();j++){
                            	 
                            	  if(j==4){
                            		  PdfPCell pdfcellData = new PdfPCell(new Phrase(cursor.getString(j),dataFont));
                            		 pdfcellData.setRight(10f);
                            		  pdfcellData.setLeft(10f); 
                            		  pdfcellData.setHorizontalAlignment(Element.ALIGN_CENTER);
                                      table.addCell(pdfcellData);
                            	  }else if(j==5){
                            		  PdfPCell pdfcellData = new PdfPCell(new Phrase(cursor.getString(j),dataFont));
                            		  pdfcellData.setRight(10f);
                 					  pdfcellData.setLeft(10f);
                            		  // Column 4 is centred, while columns 5, 29 and 32 are
                            		  // right-aligned.
                            		  pdfcellData.setHorizontalAlignment(Element.ALIGN_RIGHT);
                                      table.addCell(pdfcellData);
                            	  }else if(j==29){
                            		  PdfPCell pdfcellData = new PdfPCell(new Phrase(cursor.getString(j),dataFont));
                            		  pdfcellData.setHorizontalAlignment(Element.ALIGN_RIGHT);
                            		  pdfcellData.setRight(10f); 
                                      pdfcellData.setLeft(10f);
                                      table.addCell(pdfcellData);
                            	  }else if(j==32){
                            		  // The User cell takes EmpName for SettingsActivity.user's ID
                            		  // rather than column 32's value, so every row shows the same
                            		  // name and this lookup runs once per record.
                            		  String userQuery="SELECT EmpName FROM USERMASTER WHERE USERID="+SettingsActivity.user.getUserID();
                           		   Cursor userCursor = db.getCursor(userQuery);
                           		   userCursor.moveToFirst();
                            		  // Reads the first result column; the lookup expects a
                            		  // USERMASTER row for that ID.
                            		  PdfPCell pdfcellData = new PdfPCell(new Phrase(userCursor.getString(0),dataFont));
                            		  // Closing the per-row cursor right after the read keeps one
                            		  // open cursor from piling up for each record.
                            		  userCursor.close();
                            		  pdfcellData.setRight(10f);
                         			  pdfcellData.setHorizontalAlignment(Element.ALIGN_RIGHT);
                         			  pdfcellData.setLeft(10f);
                                      table.addCell(pdfcellData);

                            	  }
                              }

                    	} while (cursor.moveToNext());
                    }
    		    cursor.close();
    		    
    		    document.add(table);
	   }  
     
     /**
      * Stamps the current moment to the second as 14 digits; 3:04:05 PM on 2 Jan 2024 gives
      * "20240102150405". The English locale keeps the digits ASCII.
      */
     public static String Reportnamedate(){
 		Date dateforReport = new Date();
 		SimpleDateFormat formatforReport = new SimpleDateFormat("yyyyMMddHHmmss",
 		new Locale("en"));
 		String dateStringforReport = formatforReport.format(dateforReport);
 		return dateStringforReport;
 	}
     
     public static void createOnline(Document document,Font headerFont,Font dataFont,Bitmap watermark,DatabaseHandler db) throws IllegalStateException, IOException, JSONException, DocumentException {
    	 String [] headers={"InvNo","Date","NetAmount","User"};
    	 PdfPTable table = new PdfPTable(4);
    	 // The aliases INVNO and User must match the keys passed to strTOArray below, or those
    	 // lists come back without the expected values.
    	 String response=JsonHandle.SetQuery("SELECT INVNO as 'INVNO',Date,NetAmount,CreatedByID as 'User' FROM  POS_SalesHeader");
    	 Log.i("DATA", response);
    	 
    	 // Header labels come from the fixed headers array rather than from the reply, so the
    	 // header row prints even when the reply has no rows.
    	 for(int i=0;i<headers.length ;i++ ){
    		 PdfPCell headerCell = new PdfPCell(new Phrase(headers[i],headerFont));
    		 headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
    		 headerCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
    		 Log.i("ColumnName:", headers[i]);
    		 headerCell.setMinimumHeight(30F);
    		 table.addCell(headerCell);
    	 }
    	 table.setHeaderRows(1);
    	 // The four lists are parallel: index i in each belongs to the same sales record.
    	 ArrayList<String> inv=JsonHandle.strTOArray(response, "INVNO");
    	 Log.i("INV No", ""+inv);
    	 ArrayList<String> date=JsonHandle.strTOArray(response, "Date");
    	 Log.i("date", ""+date);
    	 ArrayList<String> netAmount=JsonHandle.strTOArray(response, "NetAmount");
    	 Log.i("NetAmount", ""+netAmount);
    	 ArrayList<String> user=JsonHandle.strTOArray(response, "User");
    	 Log.i("user", ""+user);
    	 
    	 // The row count comes from the invoice list, so date, netAmount and user must each hold
    	 // at least as many entries, or get(i) throws IndexOutOfBoundsException.
    	 for(int i=0;i<inv.size();i++){
    		 Log.i("RUn Time",""+i);
    		 PdfPCell invCell = new PdfPCell(new Phrase(inv.get(i),headerFont));
    		 invCell.setHorizontalAlignment(Element.ALIGN_CENTER);
    		 invCell.setRight(10f);
    		 invCell.setLeft(10f);
    		 PdfPCell dateCell = new PdfPCell(new Phrase(date.get(i),headerFont));
    		 dateCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
    		 dateCell.setRight(10f);
    		 dateCell.setLeft(10f);
    		 PdfPCell amountCell = new PdfPCell(new Phrase(netAmount.get(i),headerFont));
    		 amountCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
    		 amountCell.setRight(10f);
    		 amountCell.setLeft(10f);
    		 // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so 7
    		 // becomes '7' and the value stays one SQL literal.
    		 String userQuery="SELECT EmpName FROM USERMASTER WHERE USERID="+DatabaseUtils.sqlEscapeString(String.valueOf(user.get(i)));
    		 Cursor userCursor = db.getCursor(userQuery);
    		 userCursor.moveToFirst();
    		 // Reads the first column of the first row; the lookup expects a USERMASTER row for
    		 // every user id in the reply.
    		 PdfPCell userCell = new PdfPCell(new Phrase(userCursor.getString(0),headerFont));
    		 userCursor.close();
    		 userCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
    		 userCell.setRight(10f);
    		 userCell.setLeft(10f);
    		 // Cells are added only once all four exist, in InvNo, Date, NetAmount, User order, to
    		 // match the header row.
    		 table.addCell(invCell);
    		 table.addCell(dateCell);
    		 table.addCell(amountCell);
    		 table.addCell(userCell);
    	 }
    	 
    	 document.add(table);
     }
}

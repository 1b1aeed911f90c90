/*
 * Registered as an iText page event, this stamps text across every page once its content is
 * complete. Each time a page ends, onEndPage reads CreatePdf.wtermark and writes it centred on the
 * page and turned 45 degrees.
 */
package org.jallalix.ordertaking_system.lic;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import org.jallalix.ordertaking_system.utill.CreatePdf;

/**
 * Page event that puts a light grey diagonal text (CreatePdf.wtermark) under each page's content.
 */
public class Watermark extends PdfPageEventHelper {

    /**
     * Built once per event instance and reused for every page: 52 pt bold Helvetica in a pale
     * grey.
     */
    private final Font font = new Font(Font.FontFamily.HELVETICA, 52, Font.BOLD, new BaseColor(0xE0, 0xE0, 0xE0));

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        Rectangle page = document.getPageSize();
        // The content-under layer puts the text below the page content, so the content stays
        // readable over it. Because the text is read at each page end, changing wtermark partway
        // through changes only later pages.
        ColumnText.showTextAligned(writer.getDirectContentUnder(), Element.ALIGN_CENTER,
                new Phrase(CreatePdf.wtermark, font), page.getWidth() / 2, page.getHeight() / 2, 45);
    }
}

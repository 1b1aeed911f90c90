/*
 * Formats the current time and converts date strings between the server form "MM/dd/yyyy hh:mm:ss
 * a", the storage form "yyyy-MM-dd HH:mm:ss" and the display form "dd-MMM-yyyy". Every method
 * builds its own SimpleDateFormat with an English locale on each call, so month names and AM/PM
 * markers stay English and no formatter is shared between threads. Most converters return "" for
 * empty input, and also "" when parsing fails, after printing the stack trace. PaternServerDate
 * and PaternServerTime give "-" instead, DateTime gives "-" on failure, and the 30-minute shifters
 * give null.
 */
package org.jallalix.ordertaking_system.utill;

import static java.util.concurrent.TimeUnit.MINUTES;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtill {

	/**
	 * Unlike the other members this is an instance method, so callers need a DateUtill object; it
	 * gives the 24-hour storage form, e.g. "2024-01-02 15:04:05".
	 */
	public String currentDate() {
		Date dateForRowId = new Date();
		SimpleDateFormat formatForRowId = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", new Locale("en"));
		String dateStringForRowId = formatForRowId.format(dateForRowId);

		return dateStringForRowId;
	}
	
	/**
	 * Gives the date only, e.g. "2024-01-02".
	 */
	public static String currentDateWithoutTime() {
		Date dateForRowId = new Date();
		SimpleDateFormat formatForRowId = new SimpleDateFormat(
				"yyyy-MM-dd", new Locale("en"));
		String dateStringForRowId = formatForRowId.format(dateForRowId);

		return dateStringForRowId;
	}

	/**
	 * The input pattern uses 12-hour hh with no AM/PM field, so "01/02/2024 03:04:05" is read as
	 * 03:04:05 and gives "2024-01-02 03:04:05", while an hour of 12 becomes 00. parse ignores
	 * trailing text, so a "PM" suffix has no effect.
	 */
	public static String PaternLicDateTime(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss",new Locale("en"));
		String dateStringFROM = "";
		Date d;
		// The empty check runs before parsing; a null argument throws NullPointerException here,
		// as it does in every converter that calls equals on its input.
		if (date.equals("")) {
			return "";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;
	}
	
	/**
	 * Unpadded day and month with a two-digit year, e.g. "2/1/24" for 2 January 2024.
	 */
	public static String currentDateWithoutTime1() {
		Date dateForRowId = new Date();
		SimpleDateFormat formatForRowId = new SimpleDateFormat(
				"d/M/yy", new Locale("en"));
		String dateStringForRowId = formatForRowId.format(dateForRowId);

		return dateStringForRowId;
	}
	
	/**
	 * Compact form without separators, e.g. "02012024".
	 */
	public static String currentDatebackup() {
		Date dateForRowId = new Date();
		SimpleDateFormat formatForRowId = new SimpleDateFormat(
				"ddMMyyyy", new Locale("en"));
		String dateStringForRowId = formatForRowId.format(dateForRowId);

		return dateStringForRowId;
	}

	/**
	 * HH is a 24-hour field, so 3:04 PM prints as "02-Jan-2024 15:04 PM".
	 */
	public static String DateTimeAmPPM() {
		Date dateForRowId = new Date();
		SimpleDateFormat formatForRowId = new SimpleDateFormat(
				"dd-MMM-yyyy HH:mm a", new Locale("en"));
		String dateStringForRowId = formatForRowId.format(dateForRowId);

		return dateStringForRowId;
	}

	/**
	 * The English locale makes MMM an English short month name, e.g. "02-Jan-2024".
	 */
	public static String DateAmPPM() {
		Date dateForRowId = new Date();
		SimpleDateFormat formatForRowId = new SimpleDateFormat("dd-MMM-yyyy",
				new Locale("en"));
		String dateStringForRowId = formatForRowId.format(dateForRowId);

		return dateStringForRowId;
	}

	/**
	 * Turns "02-01-2024" into "02-Jan-2024".
	 */
	public static String SelectedDate(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy",
				new Locale("en"));
		String dateStringFROM = "";
		Date d;
		if (date.equals("")) {
			return "";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy",
						new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;
	}

	/**
	 * Turns the ISO date "2024-01-02" into "02-Jan-2024".
	 */
	public static String SelectedDate1(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd",
				new Locale("en"));
		String dateStringFROM = "";
		Date d;
		if (date.equals("")) {
			return "";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy",
						new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;
	}

	
	/**
	 * Turns a display date back into "yyyy-MM-dd"; "02-Jan-2024" gives "2024-01-02". The English
	 * locale is what lets MMM parse "Jan".
	 */
	public static String CheckQueryDate(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat("dd-MMM-yyyy",
				new Locale("en"));
		String dateStringFROM = "";
		Date d;
		if (date.equals("")) {
			return "";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd",
						new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;
	}
	
	/**
	 * Writes a 12-hour server time with its AM/PM marker as 24-hour ISO; "01/02/2024 03:04:05 PM"
	 * gives "2024-01-02 15:04:05".
	 */
	public static String PaternServerDateTime(String date) {
		// If the trailing AM or PM marker is missing, parsing fails and "" is returned.
		SimpleDateFormat format2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a",
				new Locale("en"));
		String dateStringFROM = "";
		Date d;
		if (date.equals("")) {
			return "";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;
	}
	
	/**
	 * Keeps only the date: "01/02/2024 03:04:05 PM" gives "02-Jan-2024".
	 */
	public static String PaternServerDate1(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a",
				new Locale("en"));
		String dateStringFROM = "";
		Date d;
		if (date.equals("")) {
			return "";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat(
						"dd-MMM-yyyy", new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;
	}

	/**
	 * Produces the same 14-digit stamp as CreatePdf.Reportnamedate.
	 */
	public static String Reportnamedate() {
		Date dateforReport = new Date();
		SimpleDateFormat formatforReport = new SimpleDateFormat(
				"yyyyMMddHHmmss", new Locale("en"));
		String dateStringforReport = formatforReport.format(dateforReport);
		return dateStringforReport;
	}

	/**
	 * Drops the seconds and keeps the 24-hour hour: "2024-01-02 15:04:05" gives "02-Jan-2024 15:04
	 * PM".
	 */
	public static String PaternDateTime(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				new Locale("en"));
		String dateStringFROM = "";
		Date d;
		if (date.equals("")) {
			return "";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat(
						"dd-MMM-yyyy HH:mm a", new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;

	}

	/**
	 * Uses the same input and output patterns as PaternServerDateTime, so both return the same
	 * result for any input.
	 */
	public static String PaternServer(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a",
				new Locale("en"));
		String dateStringFROM = "";
		Date d;
		if (date.equals("")) {
			return "";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;
	}

	/**
	 * The input has no AM/PM field, so it is read as AM, while the output uses a 12-hour clock
	 * with a marker: "01/02/2024 03:04:05" gives "02-Jan-2024 03:04 AM".
	 */
	public static String PaternDateTimeServer(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat(
				"MM/dd/yyyy hh:mm:ss", new Locale("en"));
		String dateStringFROM = "";
		Date d;
		if (date.equals("")) {
			return "";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat(
						"dd-MMM-yyyy hh:mm a", new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;

	}

	/**
	 * Subtracts a fixed 1800000 ms on the millisecond timeline, so the date can roll back:
	 * "2024-01-02 00:10:00" gives "2024-01-01 23:40:00".
	 */
	public static String get30minBeforeTime(String inpTime) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				new Locale("en"));
		try {
			Date date1 = df.parse(inpTime);
			long newTime = date1.getTime() - MINUTES.toMillis(30);
			Date inpDate = new Date(newTime);
			String dates = df.format(inpDate);
			return dates;
		} catch (ParseException e) {
			return null;
		}
	}
	
	/**
	 * Returns true when endDate falls on or after startDate, so ("02-Jan-2024", "02-Jan-2024")
	 * gives true. Any exception, including a parse failure or a null argument, gives false.
	 */
	public static boolean isDateAfter(String startDate,String endDate)
    {
        try
        {
            String myFormatString = "dd-MMM-yyyy";
            SimpleDateFormat df = new SimpleDateFormat(myFormatString,new Locale("en"));
            Date endingDate = df.parse(endDate);

            Date startingDate = df.parse(startDate);

            if (endingDate.after(startingDate)) {
                return true;
            } else {
            	if (endingDate.equals(startingDate)) {
                return true;
            	}else {
            		return false;
            	}
            }
        }
        catch (Exception e)
        {
            return false;
        }
    }

	/**
	 * Adds 30 minutes, rolling into the next day where needed: "2024-01-02 23:50:00" gives
	 * "2024-01-03 00:20:00".
	 */
	public static String get30minAfterTime(String inpTime) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				new Locale("en"));
		String dates = null;
		try {
			Date date1 = df.parse(inpTime);
			long newTime = date1.getTime() + MINUTES.toMillis(30);
			Date inpDate = new Date(newTime);
			dates = df.format(inpDate);
		} catch (ParseException e) {
			return null;
		}
		return dates;
	}

	/**
	 * A type of 0 gives the date "dd-MMM-yyyy", and any other type gives the time as "HH:mm:ss a",
	 * e.g. 15:04:05 becomes "15:04:05 PM". There is no empty check, so "" fails to parse and
	 * yields "-".
	 */
	public static String DateTime(String dateTime, int type) {
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				new Locale("en"));
		Date d;
		try {
			if (type == 0) {
				d = format2.parse(dateTime);
				SimpleDateFormat format1 = new SimpleDateFormat(
						"dd-MMM-yyyy", new Locale("en"));
				dateTime = format1.format(d);
			} else {
				d = format2.parse(dateTime);
				SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss a",
						new Locale("en"));
				dateTime = format1.format(d);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			dateTime = "-";
		}

		return dateTime;

	}

	/**
	 * Keeps only the date part of the storage form: "2024-01-02 15:04:05" gives "02-Jan-2024".
	 */
	public static String PaternDate(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				new Locale("en"));
		String dateStringFROM = "";
		Date d;
		if (date.equals("")) {
			return "";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat(
						"dd-MMM-yyyy", new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;
	}

	/**
	 * Both the empty check and the initial value are "-", so empty and unparseable input return
	 * the same "-".
	 */
	public static String PaternServerDate(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a",
				new Locale("en"));
		String dateStringFROM = "-";
		Date d;
		if (date.equals("")) {
			return "-";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat(
						"dd-MMM-yyyy", new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;
	}

	/**
	 * Keeps the 12-hour clock and its marker: "01/02/2024 03:04:05 PM" gives "03:04:05 PM".
	 */
	public static String PaternServerTime(String date) {
		SimpleDateFormat format2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a",
				new Locale("en"));
		String dateStringFROM = "-";
		Date d;
		if (date.equals("")) {
			return "-";
		} else {
			try {
				d = format2.parse(date);
				SimpleDateFormat format1 = new SimpleDateFormat("hh:mm:ss a",
						new Locale("en"));
				dateStringFROM = format1.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

		}

		return dateStringFROM;
	}
}

package org.jallalix.ordertaking_system.lic;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLParser extends DefaultHandler{


	   // We have to have access to these to create the jobsValues elements
	   public List<App_Settings> list = null;
	   App_Settings jobsValues= null;

	   // Collects the text of the current element
	   StringBuilder builder;

	   @Override
	   // Called when the parser first starts reading this document
	   public void startDocument() throws SAXException {
		   list = new ArrayList<App_Settings>();
	   }

	   @Override
	   // Called when the parse goes into a start element (an opening tag)
	   public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		   // Initialize the builder as soon as we start a new element so we can write the contents into it
		   builder = new StringBuilder();

		   if (localName.equals("RegistrationDetail")) {
			   // When we start a RegistrationDetail, we create a fresh object that we then populate with what we read from the xml below
			   jobsValues= new App_Settings();
		   }
	   }

	   @Override
	   // Called when the parser hits the end of this element
	   public void endElement(String uri, String localName, String qName) throws SAXException {

		   // The parser has found all the contents of this element and put it in the builder.  Now we read it out and store it accordingly 
		   
			if (localName.equals("RegistrationDetail")) {
				list.add(jobsValues);
			} else if (localName.equalsIgnoreCase("Inquiry_Id")) {
				jobsValues.setInquiry_Id(builder.toString());

			}else if (localName.equalsIgnoreCase("Contact_Id")) {
				jobsValues.setContact_Id(builder.toString());

			}else if (localName.equalsIgnoreCase("Project_Id")) {
				jobsValues.setProject_Id(builder.toString());

			}else if (localName.equalsIgnoreCase("Installation_Type")) {
				jobsValues.setInstallation_Type(builder.toString());

			}else if (localName.equalsIgnoreCase("System_Code1")) {
				jobsValues.setSystem_Code1(builder.toString());

			}else if (localName.equalsIgnoreCase("System_Code2")) {
				jobsValues.setSystem_Code2(builder.toString());

			}else if (localName.equalsIgnoreCase("System_Code3")) {
				jobsValues.setSystem_Code3(builder.toString());

			}else if (localName.equalsIgnoreCase("System_Code4")) {
				jobsValues.setSystem_Code4(builder.toString());

			}else if (localName.equalsIgnoreCase("Action_Date")) {
				jobsValues.setAction_Date(builder.toString());
				
			}else if (localName.equalsIgnoreCase("Expiry_Date")) {
				jobsValues.setExpiry_Date(builder.toString());
				
			}

		   }
	   
		 @Override
		 public void characters(char[] ch, int start, int length) throws SAXException {

			 String theString = new String(ch, start, length);
			
			 builder.append(theString); // Append the element text
	   
		}
}

/*
 * Uploads an install referral string once and remembers that it did. Each handled intent reads a
 * JSON flag file; unless it holds IsUpload "0", the service polls AdXConnect for the referral,
 * sends it in a GET query, reads error_no from the JSON reply and writes the flag as 0 on success
 * or -1 on failure. The instance field getCount carries the poll count across intents handled by
 * the same instance.
 */
package org.cocos2dx.cpp;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.AdX.tag.AdXConnect;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ADXLogService extends IntentService {
	/**
	 * Never reset, so the limit of maxCount polls is shared by all intents this instance handles.
	 */
	int getCount = 0;
	int maxCount = 10;
	int timeout = 30;
		
    public  ADXLogService() {
        super(ADXLogService.class.getName());
    }

    @Override
	protected void onHandleIntent(Intent intent) {
    	Log.d("Service", "Service Started!");
    	
    	// A flag of "0" makes later runs skip all network work; -1, an unreadable file or no file
    	// leads to a new attempt.
    	boolean IsUploaded = readFile();
    	if (!IsUploaded){
    		String ADXData = getData();
	    	// Empty means every poll returned null; nothing is written then, so the next start
	    	// retries.
	    	if (!ADXData.isEmpty()) {
				String strRet;
				try {
					strRet = uploadData(ADXData);
					IsUploaded = parseResult(strRet);
					if (IsUploaded){
						Log.d("Service", "Service upload Successed");
						writeFile(0);
					} else{
						Log.d("Service", "Service upload Failed");
						writeFile(-1);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	}
    	}
    		
    	Log.d("Service", "Service Stopping!");
    	this.stopSelf();
    }

    public String getData(){
		Log.d("Service", "Get Data");
		String strAdx = "";
		// At most maxCount calls, 10 here; the first non-null result ends the loop.
		while (getCount < maxCount){
			String strTmp = AdXConnect.getAdXDLReferral(AppActivity.getInstance(), timeout);
    		getCount++;
    		if (strTmp != null) {
    			Log.d("Service", "Service get Data Success!");
    			strAdx = strTmp;
    			break;
				}
    	}
		return strAdx;
    }
    
    public String uploadData(String strAdx) throws IOException{
    	
		Log.d("Service", "Upload Data!");
		String strRet;
		// The referral is URL-encoded as UTF-8 so characters such as & or = in it stay inside the
		// channel parameter.
		String ADXcollectURL = "http://collect.example/adlog.php/?g_id=YOUR_GAME_ID&userid=" + InvokeHelper.getIggID() + "&channel=" +URLEncoder.encode(strAdx, "UTF-8") + "&ad_id=0";
		URL url = new URL(ADXcollectURL);
		HttpURLConnection connect = (HttpURLConnection)url.openConnection();
		connect.setRequestProperty( "Content-Type", "application/json");
		connect.setRequestProperty( "Accept", "application/json");
		connect.setRequestMethod("GET");
        int HttpResult = connect.getResponseCode(); 
        // Any status other than 200 yields "", which parseResult cannot parse, so the flag becomes
        // -1.
        if(HttpResult == HttpURLConnection.HTTP_OK){
            InputStream in = new BufferedInputStream(connect.getInputStream());
			strRet = convertInputStreamToString(in);
        	Log.d("Service", "Upload Data:" + strRet);
        } else {
        	strRet = "";
        }
        connect.disconnect();
		
        return strRet;
    }

	 /**
	  * Lines are joined without separators; a JSON reply parses the same without its line breaks.
	  * The stream is closed once fully read.
	  */
	 private String convertInputStreamToString(InputStream inputStream) throws IOException{
			BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
			String result = "";
	 		String line = "";
			
			while ((line = bufferedReader.readLine()) != null){
				result += line;
			}
			
	 		if(null!=inputStream){
	           	inputStream.close();
			}
			
	 		return result;
	 }
	 
	 private boolean parseResult(String result){ 
	  try {
	   JSONObject jsonRes = new JSONObject(result) ;
	   // optInt gives 0 when error_no is absent, so any JSON object without that key also counts
	   // as success; empty or non-JSON text throws and gives false.
	   int error_no = jsonRes.optInt("error_no") ;
	   if (error_no == 0)
		   return true;
  	  } catch (JSONException e) {
   	   e.printStackTrace();
  	  } 
	  return false;
	 }
	 
	 private void writeFile(int isUpload){
		 Log.d("Service", "Write File"); 
		 try
		 {
			 File outFile = new File(getApplicationContext().getExternalFilesDir(null) + "/flagFile.json");
			 outFile.createNewFile();
			 
			 FileWriter outStream = new FileWriter(outFile);
			 JSONObject flag = new JSONObject();
			 try {
				 // Stored as text, matching the string comparison in readFile.
				 flag.put("IsUpload", Integer.toString(isUpload));
				 try {
					 outStream.write(flag.toString());
					 outStream.flush();
					 outStream.close();
				 } catch (IOException e) {
					 e.printStackTrace();
				 }
			 } catch (JSONException e) {
				 e.printStackTrace();
			 }
		 }catch(IOException e)
		 {
			 e.printStackTrace();
		 }
	 }
	 
	 // Returns true when the flag file records a successful upload
	 private boolean readFile(){
		 Log.d("Service", "Read File");
		 try {
			  InputStream inStream = new FileInputStream(getApplicationContext().getExternalFilesDir(null) + "/flagFile.json");

			  try {  
				  String strJson = convertInputStreamToString(inStream);  
				  try{  
					  JSONObject flagJS = new JSONObject(strJson);
					  // optString gives "" when the key is missing, which differs from "0" and so
					  // means not uploaded.
					  int compareRet = flagJS.optString("IsUpload").compareTo("0");
					   if (compareRet == 0)
						   return true;
				  } catch (JSONException e){
					  e.printStackTrace();
				  }  
			  } catch (IOException e) {  
				  e.printStackTrace();  
			  }

			 } catch (FileNotFoundException e) {
				e.printStackTrace();
				return false; 
			 }  
		 return false;	
	 }
}

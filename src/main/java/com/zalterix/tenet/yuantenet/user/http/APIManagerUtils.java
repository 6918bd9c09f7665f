/*
 * Lazily creates a single shared HttpRequestManager subclass instance, returned by getInstance;
 * the private constructor blocks construction elsewhere.
 */
package com.zalterix.tenet.yuantenet.user.http;

public class APIManagerUtils extends HttpRequestManager {
	
	private APIManagerUtils(){
	}
	 
	private static APIManagerUtils instance = null;
	
	private static Object key = new Object(); 
	
	public static APIManagerUtils getInstance(){
		if(instance == null){
			 synchronized(key){
					 // Checked again inside the lock so a thread that waited does not create a
					 // second instance.
					 if(instance == null){
						 instance = new APIManagerUtils(); 
					 }
		        }
		}
		return instance;
	}
}

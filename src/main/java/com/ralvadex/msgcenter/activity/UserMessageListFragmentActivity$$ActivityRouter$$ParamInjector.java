/*
 * Copies the "msgGroup" and "title" intent extras into the activity's fields, each in its own try
 * block, so a failure in one still lets the other run.
 */
package com.ralvadex.msgcenter.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class UserMessageListFragmentActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
@Override
public void inject(Object o) {
 UserMessageListFragmentActivity activity =(UserMessageListFragmentActivity)o; 

android.os.Bundle bundle = activity.getIntent().getExtras();
try{
 // msgGroup may arrive as a string ("3" becomes 3) or as a boxed int.
 activity.msgGroup   =   bundle.get("msgGroup") instanceof String?Integer.parseInt((String)bundle.get("msgGroup")):(int)bundle.get("msgGroup");
}catch(java.lang.Exception e){
 e.printStackTrace();
}
try{
 activity.title   =  (java.lang.String) bundle.get("title");
}catch(java.lang.Exception e){
 e.printStackTrace();
}
}
}

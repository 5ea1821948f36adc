/*
 * Copies the "bindPhone" intent extra into a LoginActivity's bindPhone field, parsing it when it
 * arrives as a String. Any failure, such as absent extras or a null value, is printed and leaves
 * the field unchanged.
 */
package com.drarono.autoeasy.module.login.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class LoginActivity$$ActivityRouter$$ParamInjector implements ParamInjector{

  public void inject(Object obj){
    LoginActivity result = (LoginActivity)obj;
        Bundle bundle = result.getIntent().getExtras();
    try{
      Object object;
      object = bundle.get("bindPhone");
      if(object instanceof String){
        result.bindPhone = Integer.parseInt((String)object);
      } else {
        result.bindPhone = (java.lang.Integer)object;
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }
}

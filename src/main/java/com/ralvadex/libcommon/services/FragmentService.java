/*
 * Extends CommonModuleService with one accessor for a support-library Fragment.
 */
package com.ralvadex.libcommon.services;

import android.support.v4.app.Fragment;

public interface FragmentService extends CommonModuleService {


    Fragment getFragment();


}

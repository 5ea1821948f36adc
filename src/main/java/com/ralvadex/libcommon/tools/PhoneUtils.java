package com.ralvadex.libcommon.tools;

import carmodel.presenter.PhoneValidator;

/**
 * 手机号的判断,同 PhoneValidator
 */
public class PhoneUtils extends PhoneValidator {
}

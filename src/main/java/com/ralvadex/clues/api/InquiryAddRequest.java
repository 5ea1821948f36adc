package com.ralvadex.clues.api;

/**
 * The form fields of a price inquiry (platFormId, clueTypeId, cityId, csId, carId, name, mobile,
 * dealerIds ...).
 */
public class InquiryAddRequest extends RequestParams2 {
}

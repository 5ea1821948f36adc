/*
 * A summarize look-more row that adds nothing beyond the base summarizeType.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeLookMoreBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
}

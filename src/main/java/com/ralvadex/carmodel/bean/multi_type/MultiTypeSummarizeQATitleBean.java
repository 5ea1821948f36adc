/*
 * A summarize QA title row with only the inherited summarizeType.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeQATitleBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
}

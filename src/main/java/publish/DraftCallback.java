/*
 * Lets a review-draft load report its result, its failure and its end back to the page.
 */
package publish;

import com.ralvadex.interaction_evaluation.bean.KobeiDraftbean;

/**
 * 读回的点评草稿(没有时为 null);读取失败时 onLoadFailed,读完(成功或失败)后 onLoadFinished
 */
public interface DraftCallback {
    void onDraftLoaded(KobeiDraftbean draftbean);

    void onLoadFailed();

    void onLoadFinished();
}

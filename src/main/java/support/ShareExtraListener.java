package support;

/** An extra button of the share panel (report, delete, download) was tapped. */
public interface ShareExtraListener {
    void onShareItemClick(int type);
}

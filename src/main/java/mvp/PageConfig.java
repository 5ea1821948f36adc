package mvp;

/** Paging of the chat's member lists. */
public final class PageConfig {
    private static final int PAGE_SIZE = 20;

    private PageConfig() {
    }

    public static int pageSize() {
        return PAGE_SIZE;
    }
}

package common;

/**
 * A personal-centre notice by type: "protrait" (new avatar, data its URL), "bigv" (identity
 * changed), "UPDATE_DRAFT_BOX" (drafts changed).
 */
public class BusEvent {

    private final String type;
    private final Object data;

    public BusEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}

package app.about.panel;

public abstract class ContentParams extends AboutState {
    public final UiLabelModel action;
    public final Long fromTime;
    public final boolean isFirst;
    public final boolean isLast;
    public final AboutState.Button2 poster;
    public final String name;
    public final AboutState.Button2 secondaryImage;
    public final Long toTime;

    /**
     * Only the two flags are taken from the arguments; every other field is set to null regardless
     * of what is passed.
     */
    public ContentParams(AboutState.Button2 button2, String str, AboutState.Button2 button22, Long l, Long l2, boolean z, boolean z2, UiLabelModel uiLabelModel, int i) {
        super(null, 1);
        // bits 0x20 and 0x40 of the mask mark the two flags as defaulted
        boolean first = (i & 0x20) != 0 ? false : z;
        boolean last = (i & 0x40) != 0 ? false : z2;
        this.poster = null;
        this.name = null;
        this.secondaryImage = null;
        this.fromTime = null;
        this.toTime = null;
        this.isFirst = first;
        this.isLast = last;
        this.action = null;
    }

    @Override
    public AboutState.Button2 getButton() {
        // getButton returns the poster field, which this constructor always leaves null.
        return this.poster;
    }

    public Long getToTime() {
        return this.toTime;
    }

    public UiLabelModel getAction() {
        return this.action;
    }

    public Long getFromTime() {
        return this.fromTime;
    }

    public AboutState.Button2 getSecondaryImage() {
        return this.secondaryImage;
    }

    public String getName() {
        return this.name;
    }

    public boolean isLast() {
        return this.isLast;
    }

    public boolean isFirst() {
        return this.isFirst;
    }

    /**
     * Each subclass supplies its own subtitle; there is no shared default.
     */
    public abstract String getSubtitle();
}

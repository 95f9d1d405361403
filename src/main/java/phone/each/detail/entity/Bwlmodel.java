package phone.each.detail.entity;

import org.litepal.LitePalSupport;

/** A memo: a title and its content, one row of the memo book. */
public class Bwlmodel extends LitePalSupport {
    private long id;
    private String title;
    private String content;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

package phone.each.detail.entity;

import java.io.Serializable;

/** An article card: its name, its text (kept in url) and its image resource. */
public class ArticleModel1 implements Serializable {
    public String name;
    public String url;
    public int img;

    public ArticleModel1(String name, String url, int img) {
        this.name = name;
        this.url = url;
        this.img = img;
    }
}

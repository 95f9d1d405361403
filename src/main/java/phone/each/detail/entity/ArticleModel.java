package phone.each.detail.entity;

import java.io.Serializable;

/** An article: its title and the local HTML file that holds it. */
public class ArticleModel implements Serializable {
    public String title;
    public String filePath;

    public ArticleModel(String title, String filePath) {
        this.title = title;
        this.filePath = filePath;
    }
}

package in.alvatix.alvatix;

/**
 * Holds one judgement entry: an icon's drawable resource id, its view URL and its date.
 */
public class Folder {
   public String judgementViewUrl,date;
    public int imageIcon;
    public Folder(int drawableResourceId, String judgementViewUrl, String date){
        this.judgementViewUrl = judgementViewUrl;
        this.date = date;
        imageIcon = drawableResourceId;
    }
}

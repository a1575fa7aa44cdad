// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.panels.item;

/** The sticker-list entry that adds a sticker from the user's own images. */
public class PersonalStickerAddItem extends AbstractItem {
    public PersonalStickerAddItem() {
        super("imgly_sticker_personal_add", null);
    }
}

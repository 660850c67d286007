/*
 * Forwards item commands from the profile's image item to Profil.imageItem1_commandAction on the
 * form given at construction.
 */
package alsabex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

class  Profil_imageItem1_itemCommandAdapter  implements ItemCommandListener
{
  private Profil adaptee;
  Profil_imageItem1_itemCommandAdapter(Profil adaptee) {
    this.adaptee = adaptee;
  }
  public void commandAction(Command command, Item item) {
    adaptee.imageItem1_commandAction(command, item);
  }
}

/*
 * Shows an exclusive list of four avatars with icons and records the chosen index for the profile
 * form. OK copies the selection into avatarno, lets Profil.loadAvatar turn it into an image and
 * returns to the profile, while geri returns without touching avatarno.
 */
package alsabex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class AvatarList extends List implements CommandListener {
  public AvatarList() {
    super("Avatarlar",List.EXCLUSIVE);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    this.setCommandListener(this);
    this.addCommand(new Command("tamam",Command.OK,1));
    this.addCommand(new Command("geri",Command.BACK,1));
    // The append order fixes the indices 0 to 3 that Profil.loadAvatar maps to full images; an
    // icon that fails to load throws, so the entries after it are left out.
    this.append("voltran",Image.createImage("/voltranicon.png"));
    this.append("hitchiker",Image.createImage("/hitchhikericon.png"));
    this.append("bitkin",Image.createImage("/bitkinicon.png"));
    this.append("casper",Image.createImage("/caspericon.png"));
  }

  public void commandAction(Command command, Displayable displayable) {
    if (command.getCommandType() == command.BACK)
      Display.getDisplay(rmsDen.instance).setCurrent(rmsDen.instance.profil);
    if (command.getCommandType() == command.OK){
      avatarno = this.getSelectedIndex();
      rmsDen.instance.profil.loadAvatar();
      Display.getDisplay(rmsDen.instance).setCurrent(rmsDen.instance.profil);
    }
  }
int avatarno = 0;
}

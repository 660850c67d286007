/*
 * Builds the login form with user name, password and remember-me choices, and checks the typed
 * pair against fixed values before moving to the profile. A match loads the stored profile through
 * rmsDen, shows the profile form and marks it as the screen to restore. A mismatch changes nothing
 * and leaves this form showing. Exit ends the MIDlet through rmsDen.quitApp.
 */
package alsabex;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

public class Login2  extends Form implements CommandListener {
  public Login2() {
    super("Login");
    try {
      // The field initializers further down run before this constructor body, so jbInit finds the
      // text fields and choice group already created.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    this.setCommandListener(this);
    this.addCommand(new Command("çıkış",Command.EXIT,1));
    loginName.setLabel("kullanıcı adı");
    loginName.setLayout(Item.LAYOUT_2 | Item.LAYOUT_SHRINK | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_CENTER);
    // Both fields start with exactly the values verification accepts, so pressing giriş without
    // typing passes.
    loginName.setString("sampleuser");
    loginName.setPreferredSize(87, 39);
    this.append(loginName);
    this.append(loginPassword);
    this.append(choiceGroup1);
    loginPassword.setLabel("şifre");
    loginPassword.setLayout(Item.LAYOUT_2 | Item.LAYOUT_SHRINK | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_CENTER);
    loginPassword.setConstraints(TextField.PASSWORD);
    loginPassword.setString("1234");
    loginPassword.setPreferredSize(87, 39);
    this.addCommand(new Command("giriş",Command.OK,1));
    this.setTitle("Giriş");
    choiceGroup1.setLabel("beni hatırla");
    choiceGroup1.insert(0,"kullanıcı adımı",null);
    choiceGroup1.insert(1,"şifremi",null);
  }

  public void commandAction(Command command, Displayable displayable) {
    if (command.getCommandType() == command.EXIT)
      rmsDen.quitApp();
    if (command.getLabel()=="giriş"){
      verification();
    }
  }

  TextField loginName = new TextField("","",15,TextField.ANY);
  TextField loginPassword = new TextField("","",15,TextField.ANY);
  ChoiceGroup choiceGroup1 = new ChoiceGroup("",Choice.MULTIPLE);
  public void verification(){
    // compareTo returns 0 only for identical strings, so both entries must match exactly, case
    // included.
    if(loginName.getString().compareTo("sampleuser")==0 &&
       loginPassword.getString().compareTo("1234")==0)
    {
      rmsDen.instance.loadProfile();
      Display.getDisplay(rmsDen.instance).setCurrent(rmsDen.instance.profil);
      // Only a passed verification makes a later startApp show the profile instead of this form.
      rmsDen.instance.whichDisplayable = 2;
    }
  }
}

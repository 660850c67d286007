/*
 * Builds the profile form with a user name banner, an avatar image, name, surname, e-mail, gender,
 * birth date and interest fields, and routes its commands. kaydet hands the form to
 * rmsDen.saveProfile, and kullan. değiştir marks the login form as the screen to restore and shows
 * it. The degistir command on the image reaches imageItem1_commandAction through the adapter and
 * opens a fresh AvatarList, which calls loadAvatar back once a choice is made. rmsDen's
 * loadProfile and saveProfile read and write these fields directly.
 */
package alsabex;

import java.io.IOException;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

public class Profil extends Form implements CommandListener {
  java.util.Date date;

  public Profil() {
    super("Profilim");
    try {
      // Every item is created by a field initializer, and those run before this body, so jbInit
      // can configure and append them.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    // The birth date starts at the current time until loadProfile replaces it with a stored value.
    date = new java.util.Date();
    this.setCommandListener(this);
    this.addCommand(new Command("kaydet",Command.SCREEN,1));
    this.addCommand(new Command("kullan. değiştir",Command.EXIT,2));
    imageItem1.addCommand(new Command("degistir",Command.SCREEN,1));
    textField1.setLabel("ad\n");
    textField1.setLayout(Item.LAYOUT_LEFT);
    this.append(stringItem1);
    this.append(imageItem1);
    this.append(textField1);
    this.append(textField2);
    this.append(textField3);
    this.append(choiceGroup1);
    this.append(dateField1);
    this.append(sciencetextField);
    this.append(hobbiestextField);
    textField2.setLabel("soyad");
    textField2.setLayout(Item.LAYOUT_SHRINK);
    textField3.setLabel("e-posta");
    textField3.setLayout(Item.LAYOUT_2 | Item.LAYOUT_SHRINK);
    textField3.setMaxSize(30);
    choiceGroup1.setLabel("cinsiyet");
    choiceGroup1.setLayout(Item.LAYOUT_2 | Item.LAYOUT_SHRINK);
    choiceGroup1.insert(0,"erkek",null);
    choiceGroup1.insert(1,"kadın",null);
    dateField1.setLabel("doğum tarihi");
    // The field is created as DATE_TIME and narrowed here to date input only. saveProfile still
    // stores its full millisecond value.
    dateField1.setInputMode(DateField.DATE);
    dateField1.setDate(date);
    ticker1.setString("no matches in range!");
    this.setTicker(ticker1);
    stringItem1.setLabel("");
    stringItem1.setLayout(Item.LAYOUT_2 | Item.LAYOUT_CENTER);
    stringItem1.setText("text");
    stringItem1.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_UNDERLINED, Font.SIZE_LARGE));
    imageItem1.setLayout(Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_CENTER);
    // bitkin is index 2 in AvatarList, but avatarno starts at 0. The image only follows avatarno
    // once loadAvatar runs.
    imageItem1.setImage(Image.createImage("/bitkin.png"));
    imageItem1.setItemCommandListener(new Profil_imageItem1_itemCommandAdapter(this));
    sciencetextField.setLabel("ilgilenilen bilim dalları");
    sciencetextField.setString("bluetooth");
    hobbiestextField.setLabel("hobiler");
    hobbiestextField.setString("gitar");
  }

  public void commandAction(Command command, Displayable displayable) {
    // kaydet is the only SCREEN command on the form itself. degistir is also a SCREEN command, but
    // it belongs to the image item, so it arrives through the item listener and not here.
    if (command.getCommandType() == command.SCREEN){
      rmsDen.instance.saveProfile();
    }
    else if (command.getLabel().compareTo("kullan. değiştir") == 0) {
      rmsDen.instance.whichDisplayable = 1;
      Display.getDisplay(rmsDen.instance).setCurrent(rmsDen.instance.login);
    }
  }
  public void loadAvatar(){
    // Indices 0 to 3 follow AvatarList's append order. Any other value, or an image that fails to
    // load, leaves the current image in place.
    switch(rmsDen.instance.avatarlist.avatarno){
      case 0:
        try {
          imageItem1.setImage(Image.createImage("/voltran.png"));
        }
        catch (IOException ex) {
        }
        break;
      case 1:
        try {
          imageItem1.setImage(Image.createImage("/hitchhiker.png"));
        }
        catch (IOException ex1) {
        }
        break;
      case 2:
        try {
          imageItem1.setImage(Image.createImage("/bitkin.png"));
        }
        catch (IOException ex2) {
        }
        break;
      case 3:
        try {
          imageItem1.setImage(Image.createImage("/casper.png"));
        }
        catch (IOException ex3) {
        }
        break;
    }
  }

  TextField textField1 = new TextField("","",15,TextField.ANY);
  TextField textField2 = new TextField("","",15,TextField.ANY);
  TextField textField3 = new TextField("","",15,TextField.ANY);
  ChoiceGroup choiceGroup1 = new ChoiceGroup("",Choice.EXCLUSIVE);
  DateField dateField1 = new DateField("", javax.microedition.lcdui.DateField.DATE_TIME);
  Ticker ticker1 = new Ticker("");
  StringItem stringItem1 = new StringItem("","");
  ImageItem imageItem1 = new ImageItem("",null,0,"");
  TextField sciencetextField = new TextField("","",15,TextField.ANY);
  TextField hobbiestextField = new TextField("","",15,TextField.ANY);

  /**
   * A fresh list each time, so its selection starts at the first entry. avatarno carries over, so
   * geri keeps the current avatar.
   */
  public void imageItem1_commandAction(Command command, Item item) {
    // The new list's field initializer resets avatarno to 0. Without this copy, pressing geri and
    // then kaydet would store avatar 0.
    int avatarno = rmsDen.instance.avatarlist.avatarno;
    rmsDen.instance.avatarlist = new AvatarList();
    rmsDen.instance.avatarlist.avatarno = avatarno;
    Display.getDisplay(rmsDen.instance).setCurrent(rmsDen.instance.avatarlist);
  }
}

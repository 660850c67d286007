/*
 * Runs the MIDlet. It owns the login, profile and avatar screens, exposes itself through a static
 * instance, and keeps the profile in a record store. startApp shows the login or profile form
 * according to whichDisplayable, which the screens change as the user logs in or switches user.
 * saveProfile rewrites the store as six records and loadProfile reads them back by position, so
 * both must keep the same record layout.
 */
package alsabex;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public class rmsDen extends MIDlet {
/**
 * A value of 1 shows the login form on start or resume; any other value shows the profile.
 */
int whichDisplayable = 1;
static rmsDen instance;
/**
 * These screens are built before the constructor sets instance to this object, so their
 * constructors must not go through rmsDen.instance.
 */
Login2 login = new Login2();
Profil profil = new Profil();
AvatarList avatarlist =  new AvatarList();

  private static final String PROFILE_DATABASE = "Profile";

  public rmsDen() {
    instance = this;
  }
  public void startApp() {
    if (whichDisplayable == 1)
      Display.getDisplay(this).setCurrent(login);
    else Display.getDisplay(this).setCurrent(profil);
  }
  public void pauseApp() {
    rmsDen.instance.profil.ticker1.setString("neler oluyor hayatta");
  }
  public void destroyApp(boolean unconditional) {
  }
  public static void quitApp(){
    instance.destroyApp(true);
    instance.notifyDestroyed();
    // After this, any code that reaches rmsDen.instance gets null.
    instance = null;
  }

  public void loadProfile() {
   RecordStore database = null;
   try {
     // true creates the store when it is missing. A newly created store is empty, which leaves the
     // form with empty texts, gender index 0 and the current avatar.
     database = RecordStore.openRecordStore(PROFILE_DATABASE, true);

     String avatarnoStr = null;
     String name = "";
     String surName = "";
     String ePosta = "";
     String radio = null;
     String date = null;

     /**
      * The database may have just been created, so some records
      * may not exist; a missing or empty text value stays empty.
      */
      RecordEnumeration re = database.enumerateRecords(null, null, false);
      rmsDen.instance.profil.stringItem1.setText(
      login.loginName.getString());

      // Process and pack the information into the appropriate containers.
      if (re.hasNextElement()) {
        // The reads expect the records in the reverse of saveProfile's add order: date, gender,
        // e-mail, surname, name and then avatar number.
        int ID = re.nextRecordId();
       if (database.getRecord(ID) != null) {
         date = new String(database.getRecord(ID));
         // The date is kept as decimal milliseconds since the epoch. A record that does not parse
         // throws here and skips every later field.
         java.util.Date d = new java.util.Date(Long.parseLong(date));
         rmsDen.instance.profil.dateField1.setDate(d);
       }
     }
     if (re.hasNextElement()){
       int ID = re.nextRecordId();
       if(database.getRecord(ID)!= null) {
         radio = new String(database.getRecord(ID));
       }
     }
     else radio = "0";
     if (re.hasNextElement()) {
       int ID = re.nextRecordId();

       if (database.getRecord(ID) != null) {
         ePosta = new String(database.getRecord(ID));
       }
     }
     if (re.hasNextElement()) {
       int ID = re.nextRecordId();
       if (database.getRecord(ID) != null) {
         surName = new String(database.getRecord(ID));
        }
      }

      if (re.hasNextElement()) {
        int ID = re.nextRecordId();
        if (database.getRecord(ID) != null) {
         name = new String(database.getRecord(ID));
        }

     }
     if (re.hasNextElement()) {
       int ID = re.nextRecordId();
       if (database.getRecord(ID) != null) {
         avatarnoStr = new String(database.getRecord(ID));
         // When there is no sixth record, avatarno keeps its current value, and loadAvatar then
         // shows that value.
         instance.avatarlist.avatarno = Integer.parseInt(avatarnoStr);
        }
      }
      instance.profil.loadAvatar();
      profil.textField1.setString(name);
      profil.textField2.setString(surName);
      profil.choiceGroup1.setSelectedIndex(
        Integer.parseInt(radio),true);
      profil.textField3.setString(ePosta);
      }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    finally {
      if (database != null) {
        try {
          database.closeRecordStore();
        } catch (Exception ex1) {

        }
      }
    }
  }

  public void saveProfile() {

    RecordStore profileDb = null;

    try {

      // Delete the profile database, if there is one currently.

      try {
        // Deleting first leaves the store holding only the six records added below. Deletion needs
        // the store closed, and both methods close it in their finally blocks.
        RecordStore.deleteRecordStore(PROFILE_DATABASE);
      }
      catch (RecordStoreNotFoundException ex) {
      }

      // Open/Create the database.

      profileDb = RecordStore.openRecordStore(PROFILE_DATABASE, true);

      // Get the data needed to be stored.

      String nameStr = profil.textField1.getString();

      String surnameStr = profil.textField2.getString();

      String emailStr = profil.textField3.getString();

      int sexIndex = profil.choiceGroup1.getSelectedIndex();

      String sexStr = String.valueOf(sexIndex);

      long dateNo = profil.dateField1.getDate().getTime();

      String dateStr = Long.toString(dateNo);

      // The avatar number is added first and the date last, so loadProfile, reading in reverse,
      // meets the date first. getBytes here and new String there both use the default encoding.
      String avatarnoStr = String.valueOf(rmsDen.instance.avatarlist.avatarno);

      // Store the data.

      profileDb.addRecord(avatarnoStr.getBytes(), 0, avatarnoStr.getBytes().length);

      profileDb.addRecord(nameStr.getBytes(), 0, nameStr.getBytes().length);

      profileDb.addRecord(surnameStr.getBytes(), 0, surnameStr.getBytes().length);

      profileDb.addRecord(emailStr.getBytes(), 0, emailStr.getBytes().length);

      profileDb.addRecord(sexStr.getBytes(), 0, sexStr.getBytes().length);

      profileDb.addRecord(dateStr.getBytes(), 0, dateStr.getBytes().length);
    }
    catch (Exception ex) {
      ex.printStackTrace();

    }
    finally {
      if (profileDb != null) {
        try {
          profileDb.closeRecordStore();
        } catch (Exception ex1) {
        }
      }
    }
  }
}

/*
 * Boots the rmsDen MIDlet in headless MicroEmulator and drives its screens the way a phone would,
 * by building commands with a label and type and sending them through the emulator's display
 * access. Each test relaunches the MIDlet in its @Before step, keeps the new rmsDen.instance, and
 * then reads and sets its screen fields directly. A screen change is checked by polling the
 * current Displayable rather than by asserting straight away.
 */
package alsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;
import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator with no window and drives its screens as the phone does.
 */
public class RmsDenTest {
  /**
   * Read from rmsDen.instance after launch; the tests reach into its login, profil and avatarlist
   * screens through it.
   */
  rmsDen midlet;

  @Before
  public void start() {
    // The MIDlet gets an in-memory record store and the system class loader, so rmsDen.instance is
    // the same static field that this test class sees.
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "alsabex.rmsDen"});
    midlet = rmsDen.instance;
  }

  MIDletAccess access() {
    return MIDletBridge.getMIDletAccess(midlet);
  }

  /**
   * A new Command is built on each call, so the MIDlet's listener gets an object with the same
   * label and type as the on-screen command, not that command itself.
   */
  void command(Displayable displayable, String label, int type) {
    access().getDisplayAccess().commandAction(new Command(label, type, 1), displayable);
  }

  /**
   * Polls up to 100 times at 20 ms, about two seconds, before the final assertSame fails.
   */
  void shows(Displayable expected) throws InterruptedException {
    for (int i = 0; i < 100 && Display.getDisplay(midlet).getCurrent() != expected; i++)
      Thread.sleep(20);
    assertSame(expected, Display.getDisplay(midlet).getCurrent());
  }

  void signIn() throws InterruptedException {
    command(midlet.login, "giriş", Command.OK);
    shows(midlet.profil);
  }

  @Test
  public void startShowsTheLoginForm() throws InterruptedException {
    shows(midlet.login);
    assertEquals("Giriş", midlet.login.getTitle());
  }

  @Test
  public void onlyTheSamplePairSignsIn() throws InterruptedException {
    shows(midlet.login);
    midlet.login.loginPassword.setString("4321");
    command(midlet.login, "giriş", Command.OK);
    // A rejected password gives no screen to wait for, so a fixed pause is used before checking
    // that the login form is still current.
    Thread.sleep(200);
    assertSame(midlet.login, Display.getDisplay(midlet).getCurrent());
    // stringItem1 still holds its initial "text", so a rejected sign-in leaves the user name
    // unset.
    assertEquals("text", midlet.profil.stringItem1.getText());

    midlet.login.loginPassword.setString("1234");
    signIn();
    assertEquals("sampleuser", midlet.profil.stringItem1.getText());
  }

  @Test
  public void savedProfileComesBackAfterChangingUser() throws InterruptedException {
    signIn();
    Profil p = midlet.profil;
    p.textField1.setString("Ayşe");
    // An empty string checks that empty fields also survive saving and reloading.
    p.textField2.setString("");
    p.textField3.setString("ayse@example.org");
    p.choiceGroup1.setSelectedIndex(1, true);
    // 86400000 ms is exactly one day after the epoch, and the exact value is compared after
    // reload.
    p.dateField1.setDate(new Date(86400000L));
    midlet.avatarlist.avatarno = 3;
    command(p, "kaydet", Command.SCREEN);

    // Every field is overwritten before switching user, so the assertions below pass only if the
    // saved values are loaded back.
    p.textField1.setString("x");
    p.textField2.setString("y");
    p.textField3.setString("z");
    p.choiceGroup1.setSelectedIndex(0, true);
    p.dateField1.setDate(new Date());
    midlet.avatarlist.avatarno = 0;
    command(p, "kullan. değiştir", Command.EXIT);
    shows(midlet.login);
    signIn();

    assertEquals("Ayşe", p.textField1.getString());
    assertEquals("", p.textField2.getString());
    assertEquals("ayse@example.org", p.textField3.getString());
    assertEquals(1, p.choiceGroup1.getSelectedIndex());
    assertEquals(86400000L, p.dateField1.getDate().getTime());
    assertEquals(3, midlet.avatarlist.avatarno);
  }

  @Test
  public void avatarListChangesTheAvatarOnlyOnTamam() throws Exception {
    signIn();
    // getItemCommandListener is not public, so reflection fetches the avatar item's listener in
    // order to fire its command.
    Method listener = Item.class.getDeclaredMethod("getItemCommandListener");
    listener.setAccessible(true);
    Item avatar = midlet.profil.imageItem1;
    ItemCommandListener degistir = (ItemCommandListener) listener.invoke(avatar);

    degistir.commandAction(new Command("degistir", Command.SCREEN, 1), avatar);
    shows(midlet.avatarlist);
    assertEquals(4, midlet.avatarlist.size());
    midlet.avatarlist.setSelectedIndex(2, true);
    Image before = midlet.profil.imageItem1.getImage();
    command(midlet.avatarlist, "tamam", Command.OK);
    shows(midlet.profil);
    assertEquals(2, midlet.avatarlist.avatarno);
    assertNotSame(before, midlet.profil.imageItem1.getImage());

    before = midlet.profil.imageItem1.getImage();
    degistir.commandAction(new Command("degistir", Command.SCREEN, 1), avatar);
    shows(midlet.avatarlist);
    midlet.avatarlist.setSelectedIndex(3, true);
    // geri must keep avatarno at 2 and leave the image unchanged, even though index 3 is selected.
    command(midlet.avatarlist, "geri", Command.BACK);
    shows(midlet.profil);
    assertSame(before, midlet.profil.imageItem1.getImage());
    assertEquals(2, midlet.avatarlist.avatarno);
  }

  @Test
  public void cikisDestroysTheMidlet() throws InterruptedException {
    shows(midlet.login);
    command(midlet.login, "çıkış", Command.EXIT);
    assertNull(rmsDen.instance);
  }

  @Test
  public void resumeShowsTheProfileOnlyAfterAValidGiris() throws Exception {
    shows(midlet.login);
    midlet.login.loginPassword.setString("4321");
    command(midlet.login, "giriş", Command.OK);
    // Pausing after a rejected sign-in still sets the profile ticker text.
    access().pauseApp();
    assertEquals("neler oluyor hayatta", midlet.profil.ticker1.getString());
    access().startApp();
    Thread.sleep(200);
    assertSame(midlet.login, Display.getDisplay(midlet).getCurrent());

    midlet.login.loginPassword.setString("1234");
    signIn();
    access().pauseApp();
    access().startApp();
    // After a valid sign-in, resuming returns to the profile.
    shows(midlet.profil);
    command(midlet.profil, "kullan. değiştir", Command.EXIT);
    shows(midlet.login);
    access().pauseApp();
    access().startApp();
    Thread.sleep(200);
    // After changing user, resuming shows the login form again.
    assertSame(midlet.login, Display.getDisplay(midlet).getCurrent());
  }
}

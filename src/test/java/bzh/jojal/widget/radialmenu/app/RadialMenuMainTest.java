/*
 * Drives the two demo applications headlessly, starting each on a fresh Stage and firing synthetic
 * mouse clicks straight at nodes. Each test reads back the segment angles, radii, centres and
 * visibility the menu computes, and the container test sleeps between Fx.run blocks so fades can
 * finish before opacity is checked.
 */
package bzh.jojal.widget.radialmenu.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bzh.jojal.widget.radialmenu.Fx;
import bzh.jojal.widget.radialmenu.RadialMenu;
import bzh.jojal.widget.radialmenu.RadialMenuContainer;
import bzh.jojal.widget.radialmenu.RadialMenuItem;
import bzh.jojal.widget.radialmenu.RadialMenuSeparator;
import javafx.application.Application;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.MoveTo;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

class RadialMenuMainTest {

  private Parent root;
  private RadialMenu menu;

  private void start(Application app) throws Exception {
    Fx.run(() -> {
      Stage stage = new Stage();
      app.start(stage);
      root = stage.getScene().getRoot();
      // Relies on the scene layout the demo builds: the menu is the first child of the root's
      // first child.
      menu = (RadialMenu) ((Parent) root.getChildrenUnmodifiable().get(0)).getChildrenUnmodifiable().get(0);
    });
  }

  private static void click(Node node, double x, double y) {
    // fireEvent delivers straight to the node with no hit testing, so the same x and y serve as
    // scene and screen coordinates; the nine flags are all false and stillSincePress is true.
    Event.fireEvent(node, new MouseEvent(MouseEvent.MOUSE_CLICKED, x, y, x, y, MouseButton.PRIMARY, 1,
        false, false, false, false, false, false, false, false, false, true, null));
  }

  private RadialMenuItem rootItem(int i) {
    return (RadialMenuItem) menu.getChildren().get(i);
  }

  private static void assertCentred(RadialMenuItem item, double x, double y) {
    assertEquals(x, item.getX().get(), 1e-9);
    assertEquals(y, item.getY().get(), 1e-9);
    MoveTo start = (MoveTo) item.getPath().getElements().get(0);
    // The path's first MoveTo must lie between the inner and outer radius from the expected
    // centre, which ties the drawn path, not just the X and Y values, to that centre.
    double r = Math.hypot(start.getX() - x, start.getY() - y);
    assertTrue(r >= item.getInnerRadius() - 1e-9 && r <= item.getOuterRadius(), "path drawn around the centre");
  }

  private static void assertSegment(RadialMenuItem item, double x, double y, double angle, double arc,
      double inner, double outer) {
    assertEquals(angle, item.getItemAngle(), 1e-9);
    assertEquals(arc, item.getArcLenghtAngle(), 1e-9);
    assertEquals(inner, item.getInnerRadius(), 1e-9);
    assertEquals(outer, item.getOuterRadius(), 1e-9);
    assertCentred(item, x, y);
  }

  @Test
  void clickShowsTheRootSegmentsThere() throws Exception {
    start(new RadialMenuMain());
    Fx.run(() -> {
      assertTrue(menu.getChildren().isEmpty());
      click(root, 300, 400);

      assertEquals(5, menu.getChildren().size());
      for (int i = 0; i < 5; i++) {
        RadialMenuItem item = rootItem(i);
        // 360 degrees over five items gives 72 each, starting at -90, straight up.
        assertSegment(item, 300, 400, -90 + 72 * i, 72, 80, 140);
        assertTrue(item.isVisible());
        if (i < 4) {
          ImageView img = (ImageView) item.getChildren().get(1);
          double middle = Math.toRadians(-90 + 72 * i + 36);
          double w = img.getImage().getWidth();
          assertEquals(300 + 110 * Math.cos(middle), img.getLayoutX() + w / 2, 1e-9);
          assertEquals(400 + 110 * Math.sin(middle), img.getLayoutY() + w / 2, 1e-9);
        }
      }
      RadialMenuContainer container = (RadialMenuContainer) rootItem(4);
      assertEquals(9, container.getItems().size());
      // The container's own ring stays hidden until the container is clicked.
      container.getItems().forEach(item -> assertFalse(item.isVisible()));
    });
  }

  @Test
  void containerClicksFadeTheirRingsInAndOut() throws Exception {
    start(new RadialMenuMain());
    RadialMenuContainer[] containers = new RadialMenuContainer[2];
    Fx.run(() -> {
      click(root, 500, 500);
      containers[0] = (RadialMenuContainer) rootItem(4);
      containers[1] = (RadialMenuContainer) containers[0].getItems().get(4);
      click(containers[0].getPath(), 380, 450);

      long separators = containers[0].getItems().stream().filter(RadialMenuSeparator.class::isInstance).count();
      assertEquals(4, separators);
      for (int i = 0; i < 9; i++) {
        RadialMenuItem item = containers[0].getItems().get(i);
        // The ring starts where its container starts: root item 4 begins at -90 + 4 * 72 = 198,
        // and nine items of 40 degrees fill the circle; radii 140 to 200 sit just outside the root
        // ring.
        assertSegment(item, 500, 500, 198 + 40 * i, 40, 140, 200);
        assertTrue(item.isVisible());
      }
      containers[1].getItems().forEach(item -> assertFalse(item.isVisible()));
    });
    // Sleeps on the test thread so the JavaFX thread is free to run the fade before opacity is
    // checked.
    Thread.sleep(1200);
    Fx.run(() -> {
      containers[0].getItems().forEach(item -> assertEquals(1, item.getOpacity(), 1e-9));
      click(containers[1].getPath(), 500, 500);

      assertEquals(12, containers[1].getItems().size());
      for (RadialMenuItem item : containers[1].getItems()) {
        assertEquals(200, item.getInnerRadius(), 1e-9);
        assertEquals(260, item.getOuterRadius(), 1e-9);
        assertTrue(item.isVisible());
      }
      click(containers[0].getPath(), 380, 450);
    });
    Thread.sleep(1200);
    Fx.run(() -> {
      containers[0].getItems().forEach(item -> assertEquals(0, item.getOpacity(), 1e-9));
      // A closed ring's items end fully transparent and hidden, while the nested ring opened
      // earlier keeps opacity 1.
      containers[0].getItems().forEach(item -> assertFalse(item.isVisible(), "a closed ring takes no clicks"));
      containers[1].getItems().forEach(item -> assertEquals(1, item.getOpacity(), 1e-9));
    });
  }

  private static int assertRingCentred(RadialMenuContainer container, double x, double y) {
    int count = container.getItems().size();
    for (RadialMenuItem item : container.getItems()) {
      assertCentred(item, x, y);
      if (item instanceof RadialMenuContainer) {
        // Adds nested rings recursively, so the returned count covers every item below the
        // container.
        count += assertRingCentred((RadialMenuContainer) item, x, y);
      }
    }
    return count;
  }

  @Test
  void secondClickRedrawsTheWholeMenuThere() throws Exception {
    start(new RadialMenuMain());
    Fx.run(() -> {
      click(root, 300, 400);
      RadialMenuContainer container = (RadialMenuContainer) rootItem(4);
      int ringItems = assertRingCentred(container, 300, 400);
      click(root, 600, 700);

      assertEquals(5, menu.getChildren().size());
      for (int i = 0; i < 5; i++) {
        assertSegment(rootItem(i), 600, 700, -90 + 72 * i, 72, 80, 140);
      }
      // 21 is the outer ring's 9 items plus the 12 of its nested container; the same count after
      // the second click shows each was recentred.
      assertEquals(21, ringItems);
      assertEquals(ringItems, assertRingCentred(container, 600, 700));
    });
  }

  @Test
  void secondProgramShowsItsFanInTheTopRightCorner() throws Exception {
    start(new RadialMenuMain2());
    Fx.run(() -> {
      assertEquals(3, menu.getChildren().size());
      for (int i = 0; i < 3; i++) {
        // Needs no click: three 30-degree segments from 90 to 180 open downward and leftward from
        // the centre at (1000, -5).
        assertSegment(rootItem(i), 1000, -5, 90 + 30 * i, 30, 80, 140);
      }
    });
  }
}

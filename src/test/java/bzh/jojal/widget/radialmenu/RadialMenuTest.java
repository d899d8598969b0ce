/*
 * Unit tests for the geometry the radial menu computes, each run on the JavaFX thread through
 * Fx.run. They check the angles a menu gives a fan of root items, the path and image placement of
 * one drawn item, and the strip a separator draws.
 */
package bzh.jojal.widget.radialmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import org.junit.jupiter.api.Test;

class RadialMenuTest {

  @Test
  void centerChildrenCentresTheFanOnTheTop() throws Exception {
    Fx.run(() -> {
      RadialMenuRootItem root = new RadialMenuRootItem();
      for (int i = 0; i < 3; i++) {
        root.addItem(new RadialMenuItem());
      }
      RadialMenu menu = new RadialMenu(root);
      // 180 degrees over three items gives 60 each, and the expected start of -180 puts the fan's
      // middle at -90, straight up on screen where y grows downward.
      menu.setFullMenuAnge(180);
      menu.setCenterChildren(true);
      menu.show(0, 0);

      assertEquals(-180, root.getItems().get(0).getItemAngle(), 1e-9);
      assertEquals(-120, root.getItems().get(1).getItemAngle(), 1e-9);
      assertEquals(-60, root.getItems().get(2).getItemAngle(), 1e-9);
      assertEquals(60, root.getItems().get(2).getArcLenghtAngle(), 1e-9);
    });
  }

  @Test
  void itemPathLeavesTheGapAndCentresItsImage() throws Exception {
    Fx.run(() -> {
      ImageView img = new ImageView(new WritableImage(32, 20));
      RadialMenuItem item = new RadialMenuItem(img);
      item.setX(100);
      item.setY(50);
      item.setItemAngle(0);
      item.setArcLenghtAngle(90);
      item.drawItem();

      assertEquals(180, item.moveTo.getX(), 1e-9);
      assertEquals(50, item.moveTo.getY(), 1e-9);
      assertEquals(240, item.lineTo.getX(), 1e-9);
      assertEquals(50, item.lineTo.getY(), 1e-9);
      // No radii are set, so 80 and 140 are the item's defaults; the start edge at angle 0 has no
      // gap, while the end edge is pulled back by asin(5/r) at each radius r, keeping it 5 units
      // from the 90-degree ray.
      double outerEnd = Math.PI / 2 - Math.asin(5 / 140.0);
      assertEquals(100 + 140 * Math.cos(outerEnd), item.arcTo.getX(), 1e-9);
      assertEquals(50 + 140 * Math.sin(outerEnd), item.arcTo.getY(), 1e-9);
      assertEquals(140, item.arcTo.getRadiusX(), 1e-9);
      double innerEnd = Math.PI / 2 - Math.asin(5 / 80.0);
      assertEquals(100 + 80 * Math.cos(innerEnd), item.lineTo2.getX(), 1e-9);
      assertEquals(50 + 80 * Math.sin(innerEnd), item.lineTo2.getY(), 1e-9);
      assertEquals(180, item.arcToInner.getX(), 1e-9);
      assertEquals(80, item.arcToInner.getRadiusX(), 1e-9);

      // The image centre sits at the middle radius 110 on the 45-degree bisector; layout plus half
      // of 32 and half of 20 reaches it.
      double middle = 110 * Math.cos(Math.PI / 4);
      assertEquals(100 + middle, img.getLayoutX() + 16, 1e-9);
      assertEquals(50 + middle, img.getLayoutY() + 10, 1e-9);
    });
  }

  @Test
  void separatorIsAStripAroundTheMiddleRadius() throws Exception {
    Fx.run(() -> {
      RadialMenuSeparator separator = new RadialMenuSeparator();
      separator.setItemAngle(90);
      separator.setArcLenghtAngle(90);
      separator.drawItem();

      // With no centre set, these values put it at the origin: the strip runs from radius 108 to
      // 112 at 90 degrees and back at 180.
      assertEquals(108, separator.moveTo.getY(), 1e-9);
      assertEquals(112, separator.lineTo.getY(), 1e-9);
      assertEquals(-112, separator.arcTo.getX(), 1e-9);
      assertEquals(-108, separator.lineTo2.getX(), 1e-9);
      assertEquals(110, separator.arcTo.getRadiusX(), 1e-9);
      assertEquals(110, separator.arcToInner.getRadiusX(), 1e-9);
    });
  }
}

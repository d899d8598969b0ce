package bzh.jojal.widget.radialmenu;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.scene.Group;
import javafx.util.Duration;

public class RadialMenu extends Group {

  /**
   * Degrees. JavaFX y grows downward, so -90 points straight up.
   */
  public static double DEFAULT_START_ANGLE = -90;
  
  private RadialMenuRootItem rootItem;
  private double arcAngle;
  private double fullMenuAnge = 360;
  private double startRotationAngle = 0;
  
  private boolean centerChildren = false;
  
  public RadialMenu(RadialMenuRootItem rootItem) {
    this.rootItem = rootItem;
    // With four root items and the default 360, each item gets 90 degrees. An empty root gives an
    // infinite angle, not an exception.
    this.arcAngle = fullMenuAnge / rootItem.getItems().size(); 
  }
  
  /**
   * Draw and show the menu is initial state : only the root item is shown.
   * 
   * @param cx the x center position of the menu.
   * @param cy the y center position of the menu.
   */
  public void show(double cx, double cy) {
    int i = 0;
    
    for (RadialMenuItem item : rootItem.getItems()) {
      // start angle that centers the root items around the top
      double angleToCenterItemToTop = DEFAULT_START_ANGLE - (rootItem.getItems().size() * arcAngle / 2) + startRotationAngle;
      item.setX(cx);
      item.setY(cy);

      item.setArcLenghtAngle(arcAngle);
      // With centerChildren, the fan is centred on the top: fullMenuAnge 180 and three items of 60
      // start at -180, -120 and -60. Otherwise the first item starts at the top.
      item.setItemAngle((centerChildren ? angleToCenterItemToTop : startRotationAngle + DEFAULT_START_ANGLE) + i * arcAngle);
      item.drawItem();
      item.setVisible(true);

      if (!getChildren().contains(item)) getChildren().add(item);

      // if item is a container, we need to draw its sub items. 
      if (item instanceof RadialMenuContainer) {
        // Kept after the setup above, because the container lays out its ring from this item's
        // centre, angle and radii.
        RadialMenuContainer pcontainer = (RadialMenuContainer) item;
        pcontainer.show();
      }
      i++;
    }
    
    startAnimation();
  }
  

  protected void startAnimation(){
    Timeline timeline = new Timeline();
    timeline.setAutoReverse(true);

    
    KeyValue kv = new KeyValue(this.rotateProperty(), 360);
    KeyFrame kf = new KeyFrame(Duration.millis(500), kv);
    timeline.getKeyFrames().add(kf);
    timeline.play();
  }
  

  /**
   * Only the next show() uses this. Items already drawn keep their angles.
   */
  public void setFullMenuAnge(double fullAngle) {
    this.fullMenuAnge = fullAngle;
    this.arcAngle = fullMenuAnge / rootItem.getItems().size();
  }
  
  
  public void setStartRotationAngle(double angle) {
    this.startRotationAngle = angle;
  }   

public void setCenterChildren(boolean centerChildren) {
	this.centerChildren = centerChildren;
}

}

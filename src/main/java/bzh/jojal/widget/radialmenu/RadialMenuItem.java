/*
 * Draws one menu entry as a ring sector: a five-element Path traced around a centre point, plus an
 * optional image at the sector's middle. Callers set the centre, the radii, the start angle and
 * the sweep in degrees, then call drawItem, which recomputes every path coordinate from those
 * values. The setters alone do not redraw. Containers read the parent link to place a child ring
 * just outside the parent's ring.
 */
package bzh.jojal.widget.radialmenu;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.image.ImageView;
import javafx.scene.shape.ArcTo;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;

public class RadialMenuItem extends Group {
  
  /**
   * Distance in path units trimmed from the closing edge of each sector. Each radius must be at
   * least this value, or the asin calls in drawItem return NaN.
   */
  public static final int GAP = 5;
  
  protected DoubleProperty innerRadius = new SimpleDoubleProperty(this, "innerradius");
  protected DoubleProperty outerRadius = new SimpleDoubleProperty(this, "radius");
  
  protected DoubleProperty x = new SimpleDoubleProperty(this, "x");
  protected DoubleProperty y = new SimpleDoubleProperty(this, "y");
  
  /**
   * Both angles are in degrees. Zero points along +x, and positive angles turn towards +y, which
   * is clockwise on screen.
   */
  protected DoubleProperty arcLenghtAngle = new SimpleDoubleProperty(this, "arcLenghtAngle");
  protected DoubleProperty itemAngle = new SimpleDoubleProperty(this, "itemAngle") {

    @Override
    protected void invalidated() {
    }

  };
  
  
  /**
   * Set by RadialMenuContainer.addItem. It is null for an item that was never added to a
   * container.
   */
  protected RadialMenuItem parentItem;
  
  protected ImageView img;
  protected Path path = new Path();
  
  protected MoveTo moveTo = new MoveTo();
  protected ArcTo arcToInner = new ArcTo();
  protected ArcTo arcTo = new ArcTo();
  protected LineTo lineTo = new LineTo();
  protected LineTo lineTo2 = new LineTo();
  
  
  public RadialMenuItem() {
   
    path.setId("radialitem");
    
    outerRadius.set(140);
    innerRadius.set(80);
            
    // Order matters: the path starts on the inner circle, goes out to the outer circle, along the
    // outer arc, back in, then along the inner arc to the start.
    path.getElements().add(moveTo);
    path.getElements().add(lineTo);
    path.getElements().add(arcTo);
    path.getElements().add(lineTo2);
    path.getElements().add(arcToInner);
    
    getChildren().add(path);
  }
  
  public RadialMenuItem(ImageView img) {
    this();
    
    this.img = img;
    
    getChildren().add(this.img);
  }

  /**
   * Draw the item and place the image to the center of the path. 
   */
  public void drawItem() {
    double arcAngleLengthInRadians = Math.toRadians(arcLenghtAngle.get());
    double itemAngleInRadians = Math.toRadians(itemAngle.get());
        
    moveTo.setX(x.get() + innerRadius.get() * Math.cos(itemAngleInRadians));
    moveTo.setY(y.get() + innerRadius.get() * Math.sin(itemAngleInRadians));
    
    lineTo.setX(x.get() + outerRadius.get() * Math.cos(itemAngleInRadians));
    lineTo.setY(y.get() + outerRadius.get() * Math.sin(itemAngleInRadians));
    
    // The end angle is pulled back by asin(GAP / radius), so the end point sits GAP units from the
    // closing ray on both circles. That is about 2.05 degrees for radius 140 and about 3.58
    // degrees for radius 80, which keeps the gap a constant width.
    arcTo.setX(x.get() + outerRadius.get() * Math.cos(itemAngleInRadians + arcAngleLengthInRadians - Math.asin(GAP/outerRadius.get())));
    arcTo.setY(y.get() + outerRadius.get() * Math.sin(itemAngleInRadians + arcAngleLengthInRadians - Math.asin(GAP/outerRadius.get())));
    arcTo.setRadiusX(outerRadius.get());
    arcTo.setRadiusY(outerRadius.get());
    // A true sweep flag runs the outer arc towards increasing angle; the inner arc keeps the
    // default flag and runs back.
    arcTo.setSweepFlag(true);
    
    lineTo2.setX(x.get() + innerRadius.get() * Math.cos(itemAngleInRadians + arcAngleLengthInRadians - Math.asin(GAP/innerRadius.get())));
    lineTo2.setY(y.get() + innerRadius.get() * Math.sin(itemAngleInRadians + arcAngleLengthInRadians - Math.asin(GAP/innerRadius.get())));
    
    arcToInner.setX(x.get() + innerRadius.get() * Math.cos(itemAngleInRadians));
    arcToInner.setY(y.get() + innerRadius.get() * Math.sin(itemAngleInRadians));
    arcToInner.setRadiusX(innerRadius.get());
    arcToInner.setRadiusY(innerRadius.get());
    
    // place the image
    double center = ( outerRadius.get() + innerRadius.get()) / 2;
    
    // With radii 140 and 80 and a sector from -90 to 0 degrees, the image centre lands 110 units
    // out at -45 degrees.
    Point2D centerOfPath = new Point2D(x.get() + center * Math.cos (itemAngleInRadians + arcAngleLengthInRadians/2), y.get() + center * Math.sin (itemAngleInRadians + arcAngleLengthInRadians/2));
    
    // Uses the image's current bounds, so a resized image needs another drawItem to stay centred.
    if (img != null) { 
        double width = img.getBoundsInLocal().getWidth();
        double height = img.getBoundsInLocal().getHeight();
      
        img.relocate(centerOfPath.getX() - width/2, centerOfPath.getY() - height/2);
    }
  }
    
  public void setX(double x) {
    this.x.set(x);
  }

  public void setY(double y) {
    this.y.set(y);
  }

  public void setInnerRadius(double r) {
    this.innerRadius.set(r);
  }
  
  public void setOuterRadius(double r) {
    this.outerRadius.set(r);
  }
 
  public double getInnerRadius() {
    return innerRadius.get();
  }

  public double getOuterRadius() {
    return outerRadius.get();
  }
  
  public DoubleProperty getX() {
    return x;
  }

  public DoubleProperty getY() {
    return y;
  }
  
  public Path getPath() {
    return path;
  }

  public void setArcLenghtAngle(double angle) {
    this.arcLenghtAngle.set(angle);
  }
  
  public double getArcLenghtAngle() {
    return arcLenghtAngle.get();
  }

  public void setItemAngle(double angle) {
    this.itemAngleProperty().set(angle);
  }

  public double getItemAngle() {
    return itemAngleProperty().get();
  }

  public DoubleProperty itemAngleProperty() {
      return itemAngle;
  }

  public void setParentItem(RadialMenuItem menuItem) {
    this.parentItem = menuItem;
  }

  public RadialMenuItem getParentItem() {
      return parentItem;
  }
}

/*
 * Draws a thin ring-shaped marker instead of a full sector. It is a band four units wide, centred
 * on the mid radius, with no stroke, and it spans the whole sweep without the GAP trim.
 */
package bzh.jojal.widget.radialmenu;

public class RadialMenuSeparator extends RadialMenuItem {
  
  public RadialMenuSeparator() {
    path.setId("separator");
    path.setStrokeWidth(0);
  }
  
  @Override
  public void drawItem() {
    // With the default radii 80 and 140 the centre radius is 110, so the band runs from 108 to
    // 112.
    double delta = 2.;
    
    double center = ( getOuterRadius() + getInnerRadius()) / 2;
    double arcAngleLengthInRadians = Math.toRadians(arcLenghtAngle.get());
    double itemAngleInRadians = Math.toRadians(itemAngle.get());
        
    moveTo.setX(x.get() + (center - delta) * Math.cos(itemAngleInRadians));
    moveTo.setY(y.get() + (center - delta) * Math.sin(itemAngleInRadians));
    
    lineTo.setX(x.get() + ( center + delta ) * Math.cos(itemAngleInRadians));
    lineTo.setY(y.get() + ( center + delta ) * Math.sin(itemAngleInRadians));
    
    // The full sweep is used, so consecutive separators join end to end.
    arcTo.setX(x.get() + (center + delta) * Math.cos(itemAngleInRadians + arcAngleLengthInRadians));
    arcTo.setY(y.get() + (center + delta) * Math.sin(itemAngleInRadians + arcAngleLengthInRadians));
    arcTo.setRadiusX(center);
    arcTo.setRadiusY(center);
    arcTo.setSweepFlag(true);
    
    lineTo2.setX(x.get() + (center - delta) * Math.cos(itemAngleInRadians + arcAngleLengthInRadians));
    lineTo2.setY(y.get() + (center - delta) * Math.sin(itemAngleInRadians + arcAngleLengthInRadians));
    
    arcToInner.setX(x.get() + (center - delta) * Math.cos(itemAngleInRadians));
    arcToInner.setY(y.get() + (center - delta) * Math.sin(itemAngleInRadians));
    arcToInner.setRadiusX(center);
    arcToInner.setRadiusY(center);
    

  }
  
}

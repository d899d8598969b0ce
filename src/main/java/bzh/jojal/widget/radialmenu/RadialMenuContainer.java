package bzh.jojal.widget.radialmenu;

import javafx.animation.FadeTransition;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.input.MouseEvent;
import javafx.util.Duration;

/**
 * An item that owns sub items drawn on a ring just outside itself. Clicking it toggles them.
 */
public class RadialMenuContainer extends RadialMenuItem {

  private ObservableList<RadialMenuItem> items = FXCollections.observableArrayList();
  
  private BooleanProperty isOpen = new SimpleBooleanProperty(this, "isOpen");
  
  public RadialMenuContainer() {
    // by default, the container is closed. 
    isOpen.set(false);
    
    setOnMouseClicked((MouseEvent event) -> {
        if (! isOpen.get() ) {
            open();
        } else {
          hide();
        }
        // Sub items are children of this group, so without this a click on a nested container
        // would also toggle its parent.
        event.consume(); //  do not pass the event to the parent.
    });
  }

  /**
   * Add new item in the container.
   * 
   * @param item the item to add to the container.
   */
  public void addItem(RadialMenuItem item) {
    items.add(item);
    // show() reads geometry through getParentItem(), so items must go through here rather than
    // straight into the list.
    item.setParentItem(this);
  }
  
  /**
   * Draw item(s) in the container.
   */
  public void show() {
    int i = 0;
    
    // 140 is the default outer radius, so ratio is 1 for a container of default size.
    fillMissingChildren(getOuterRadius() / 140);
    
    // Counted after padding. At default size with 2 real items, nbToAdd is 4 and the loop adds 7
    // separators, giving 9 items of 40 degrees each.
    double arcLength = 360.0 / getItems().size();
    
    for (RadialMenuItem item : getItems()) {
      
      double parentInnerRadius = item.getParentItem().getInnerRadius();
      double parentOuterRadius = item.getParentItem().getOuterRadius();
      
      double newInnerRadius = parentOuterRadius;
      // The new ring has the parent's thickness and sits directly outside it: a parent ring of
      // 80..140 gives 140..200.
      double newOuterRadius = parentOuterRadius + ( parentOuterRadius - parentInnerRadius ) ;
           
      double xParent = item.getParentItem().getX().get();
      double yParent = item.getParentItem().getY().get();
      
      item.setInnerRadius(newInnerRadius);
      item.setOuterRadius(newOuterRadius);
      
      item.setX(xParent);
      item.setY(yParent);
      
      item.setArcLenghtAngle(arcLength);
      // The ring starts at the parent's own start angle and goes all the way round.
      item.setItemAngle(i * arcLength + item.getParentItem().getItemAngle() );
      
      item.drawItem();

      if (!getChildren().contains(item)) getChildren().add(item);
      // Stays hidden until open().
      item.setVisible(false);
      
      // if item is a container, we need to draw its sub items. 
      if (item instanceof RadialMenuContainer) {
        RadialMenuContainer pcontainer = (RadialMenuContainer) item;
        pcontainer.show();
      }

      i++;
    }
    
    
  }
  
  private void fillMissingChildren(double ratio) {
      // ratio is the outer radius relative to the default outer radius (140)
    
    double nbToAdd =   (6.0 * ratio) - getItems().size();
    
    // pad the container with separators.
    System.out.println("nbToAdd : " + nbToAdd);
    for (int i = 0; i < nbToAdd + 3.0; i++) {
      // add seperator
      RadialMenuSeparator item = new RadialMenuSeparator();
      item.setInnerRadius(getInnerRadius());
      item.setOuterRadius(getOuterRadius());
      item.setArcLenghtAngle(getArcLenghtAngle());

      addItem(item);
    }
  }
  
  /**
   * Show the sub items of the container.
   */
  public void open() {
    for (RadialMenuItem item : getItems()) {
      item.setVisible(true);
      
      startOpenAnimation(item);
    }
    
    // Open state set to true
    isOpen.set(true);
  }
  
  private void startOpenAnimation(final RadialMenuItem item){
	    FadeTransition ft = new FadeTransition(Duration.millis(1000), item);
	    ft.setFromValue(0.0);
	    ft.setToValue(1.0);
	    ft.play();
	  }

  /**
   * Hide the sub items of the container.
   */
  public void hide() {
    // The items fade out, then are hidden so that a closed ring takes no clicks.
    for (RadialMenuItem item : getItems()) {
       startHideAnimation(item);
    }
    
    // Open state set to false
    isOpen.set(false);
  }
  
  private void startHideAnimation(final RadialMenuItem item){
	    FadeTransition ft = new FadeTransition(Duration.millis(1000), item);
	    ft.setFromValue(1.0);
	    ft.setToValue(0.0);
	    // Stays visible if the container was opened again during the fade.
	    ft.setOnFinished(event -> item.setVisible(isOpen.get()));
	    ft.play();
	  }
  

  public ObservableList<RadialMenuItem> getItems() {
    return items;
  }

  protected int computeLevel (int level) {
    if (this instanceof RadialMenuRootItem) {
      // root menu => level = 0
      return level;
    } else {
      if (getParentItem() == null) {
        // Error : this is a child item (not a root menu), but the parent is not defined
        return level;
      } else {
        // The cast holds for parents set by addItem, which are containers. A container directly
        // under the root returns 1 from computeLevel(0).
        return ((RadialMenuContainer)getParentItem()).computeLevel(level + 1);
      }
    }
  }
  
  
}

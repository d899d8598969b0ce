/*
 * Opens a demo window in which a one-level radial menu is already displayed, without waiting for a
 * click. It builds the same kind of item tree as the three-level demo, but only three icon entries
 * are added under the root. The menu receives setFullMenuAnge and setStartRotationAngle values,
 * and show is then called once with fixed coordinates.
 */
package bzh.jojal.widget.radialmenu.app;

import bzh.jojal.widget.radialmenu.RadialMenu;
import bzh.jojal.widget.radialmenu.RadialMenuItem;
import bzh.jojal.widget.radialmenu.RadialMenuRootItem;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

public class RadialMenuMain2 extends Application {
    @Override
    public void start(Stage stage) throws Exception {
        // create the top-level container for the main SCENE
        StackPane root = new StackPane();
        final Scene scene = new Scene(root, 1000, 1000);
        // As in the three-level demo, each resource name resolves relative to this class's
        // package, and a missing file makes the chained call throw NullPointerException.
        scene.getStylesheets().add(getClass().getResource("radialmenu.css").toExternalForm());

        new Image(getClass().getResource("boussole32.png").toExternalForm());

        ImageView l1i1Img = new ImageView(new Image(getClass().getResource("home32.png").toExternalForm()));
        ImageView l1i2Img  = new ImageView(new Image(getClass().getResource("settings32.png").toString()));
        ImageView l1i3Img  = new ImageView(new Image(getClass().getResource("boussole32.png").toString()));
        ImageView l1i4Img  = new ImageView(new Image(getClass().getResource("boussole32.png").toString()));

        RadialMenuRootItem rootItem = new RadialMenuRootItem();

        // level 1
        RadialMenuItem level1Item1 = new RadialMenuItem(l1i1Img);
        RadialMenuItem level1Item2 = new RadialMenuItem(l1i2Img);
        RadialMenuItem level1Item3 = new RadialMenuItem(l1i3Img);
        RadialMenuItem level1Item4 = new RadialMenuItem(l1i4Img);

        // These three addItem calls are the only entries placed under the root, so they are all
        // the menu receives.
        rootItem.addItem(level1Item1);
        rootItem.addItem(level1Item2);
        rootItem.addItem(level1Item3);

        Pane pane = new Pane();

        final RadialMenu radialMenu = new RadialMenu(rootItem);
        radialMenu.setFullMenuAnge(90);
        radialMenu.setStartRotationAngle(180);
        pane.getChildren().add(radialMenu);
        root.getChildren().add(pane);
        // show is called once at start-up with x 1000, the same value as the scene width, and y
        // -5; no event handler calls show again in this demo.
        radialMenu.show(1000,-5);

        stage.setScene(scene);
        stage.show();

    }

    /**
     * launch creates an instance of this class and calls start on the JavaFX application thread.
     */
    public static void main(String[] args) {
        launch(args);
    }
}

/*
 * Builds a JavaFX demo window that shows a three-level radial menu wherever the user clicks. start
 * loads icon images from resources beside this class and wraps them in RadialMenuItem entries. It
 * nests those entries through RadialMenuContainer objects under one RadialMenuRootItem and hands
 * that tree to a RadialMenu. The menu sits in a plain Pane inside the scene's StackPane, and a
 * mouse-click handler on the StackPane passes the click coordinates to the menu's show method.
 */
package bzh.jojal.widget.radialmenu.app;

import bzh.jojal.widget.radialmenu.RadialMenu;
import bzh.jojal.widget.radialmenu.RadialMenuContainer;
import bzh.jojal.widget.radialmenu.RadialMenuItem;
import bzh.jojal.widget.radialmenu.RadialMenuRootItem;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

public class RadialMenuMain extends Application {
    @Override
    public void start(Stage stage) throws Exception {
        // create the top-level container for the main SCENE
        StackPane root = new StackPane();
        final Scene scene = new Scene(root, 1000, 1000);
        // getResource resolves each name relative to this class's package, so the stylesheet and
        // every icon must sit beside the class on the classpath; a missing file gives a null URL,
        // and the chained toExternalForm or toString call then throws NullPointerException.
        scene.getStylesheets().add(getClass().getResource("radialmenu.css").toExternalForm());

        new Image(getClass().getResource("boussole32.png").toExternalForm());

        ImageView l1i1Img = new ImageView(new Image(getClass().getResource("home32.png").toExternalForm()));
        // For a URL, toString returns the same text as toExternalForm, so both forms give Image
        // the same location string.
        ImageView l1i2Img  = new ImageView(new Image(getClass().getResource("settings32.png").toString()));
        ImageView l1i3Img  = new ImageView(new Image(getClass().getResource("boussole32.png").toString()));
        ImageView l1i4Img  = new ImageView(new Image(getClass().getResource("gps48.png").toString()));
        ImageView l2i1Img  = new ImageView(new Image(getClass().getResource("placemark32.png").toString()));
        ImageView l2i2Img  = new ImageView(new Image(getClass().getResource("globe32.png").toString()));
        ImageView l2i3Img  = new ImageView(new Image(getClass().getResource("loupe32.png").toString()));
        ImageView l2i4Img  = new ImageView(new Image(getClass().getResource("ondes2-32.png").toString()));
        ImageView l3i1Img  = new ImageView(new Image(getClass().getResource("placemark2-32.png").toString()));
        ImageView l3i2Img  = new ImageView(new Image(getClass().getResource("preferences32.png").toString()));
        ImageView l3i3Img  = new ImageView(new Image(getClass().getResource("rss32.png").toString()));
        ImageView l3i4Img  = new ImageView(new Image(getClass().getResource("stop32.png").toString()));

        // The root item collects the level-one entries that are added near the end of the method.
        RadialMenuRootItem rootItem = new RadialMenuRootItem();

        // level 1
        RadialMenuItem level1Item1 = new RadialMenuItem(l1i1Img);
        RadialMenuItem level1Item2 = new RadialMenuItem(l1i2Img);
        RadialMenuItem level1Item3 = new RadialMenuItem(l1i3Img);
        RadialMenuItem level1Item4 = new RadialMenuItem(l1i4Img);
        // This container is both a level-one entry and the parent of level two: the root ends up
        // holding four icon items plus this container, this container holds four icon items plus
        // level2Item7, and level2Item7 holds the four level-three items.
        RadialMenuContainer level1item5Container = new RadialMenuContainer();

        // level 2 => level1item5Container
        RadialMenuItem level2Item1 = new RadialMenuItem(l2i1Img);
        RadialMenuItem level2Item2 = new RadialMenuItem(l2i2Img);
        RadialMenuItem level2Item3 = new RadialMenuItem(l2i3Img);
        RadialMenuItem level2Item4 = new RadialMenuItem(l2i4Img);
        RadialMenuItem level2Item5 = new RadialMenuItem();
        RadialMenuItem level2Item6 = new RadialMenuItem();
        RadialMenuContainer level2Item7 = new RadialMenuContainer();
        RadialMenuItem level2Item8 = new RadialMenuItem();
        RadialMenuItem level2Item9 = new RadialMenuItem();
        RadialMenuItem level2Item10 = new RadialMenuItem();

        // level 3
        RadialMenuItem level3Item1 = new RadialMenuItem(l3i1Img);
        RadialMenuItem level3Item2 = new RadialMenuItem(l3i2Img);
        RadialMenuItem level3Item3 = new RadialMenuItem(l3i3Img);
        RadialMenuItem level3Item4 = new RadialMenuItem(l3i4Img);
        level1item5Container.addItem(level2Item1);
        level1item5Container.addItem(level2Item2);
        level1item5Container.addItem(level2Item3);
        level1item5Container.addItem(level2Item4);
        level1item5Container.addItem(level2Item7);
        level2Item7.addItem(level3Item1);
        level2Item7.addItem(level3Item2);
        level2Item7.addItem(level3Item3);
        level2Item7.addItem(level3Item4);

        rootItem.addItem(level1Item1);
        rootItem.addItem(level1Item2);
        rootItem.addItem(level1Item3);
        rootItem.addItem(level1Item4);
        rootItem.addItem(level1item5Container);

        // A plain Pane does not reposition its children, whereas the enclosing StackPane would
        // center the menu, so the menu's own placement decides where it appears.
        Pane pane = new Pane();

        final RadialMenu radialMenu = new RadialMenu(rootItem);
        pane.getChildren().add(radialMenu);
        root.getChildren().add(pane);
        // The handler is registered on the StackPane, so getX and getY are relative to it; consume
        // stops the click from bubbling to any parent.
        root.setOnMouseClicked(event -> {
            radialMenu.show(event.getX(), event.getY());
            event.consume();
        });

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

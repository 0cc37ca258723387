/*
 * A Swing panel that paints one image at its top-left corner at natural size, with the image
 * loaded from a URL property. setImageResource loads the image through the default Toolkit and,
 * once an image exists, repaints and fires an imageResource change to the listeners registered
 * through the add and remove methods. paintComponent draws whatever image is current.
 */
package tw.com.altabex.framework.javabean;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {
    private Image image = null;
    private URL imageResource;

    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

    public ImagePanel() {
        super();
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public synchronized void addPropertyChangeListener(
            PropertyChangeListener l) {
        propertyChangeListeners.addPropertyChangeListener(l);
    }
    
    public Image getImage() {
        return image;
    }
    
    public URL getImageResource() {
        return imageResource;
    }
    
    private void jbInit() throws Exception {
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Until an image resource is set, the panel paints only its background.
        if (image != null) {
            g.drawImage(image, 0, 0, this);
        }
    }
    
    public synchronized void removePropertyChangeListener(
            PropertyChangeListener l) {
         propertyChangeListeners.removePropertyChangeListener(l);
    }
    
    public void setImageResource(URL imageResource) {
        URL oldImageResource = this.imageResource;
        
        this.imageResource = imageResource;
        
        if(this.imageResource != null) {
            // Toolkit.getImage can return before the pixels are loaded; passing this as the
            // observer in paintComponent makes the panel repaint as the data arrives.
            this.image = Toolkit.getDefaultToolkit().getImage(this.imageResource);
        }

        if(image != null) {
            repaint();
            propertyChangeListeners.firePropertyChange("imageResource", oldImageResource, imageResource);
        }
    }
}

package app.layout;

import F1.g_2;

public abstract class SizedItem {
   public final int height;
   public final int width;

   /**
    * Size is fixed at construction. Width comes first here, unlike the field order.
    */
   public SizedItem(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public abstract void render(g_2 target);
}
